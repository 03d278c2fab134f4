/*
 * Maps a backend choice onto the nullable forceVehicleSdk value.
 */
package com.talnemex.vehicledatasdk

public enum class ForceSdkFlag(public val value: Boolean?) {
    None(null),
    Vehicle(true),
    PSCore(false);
}
