/*
 * Empty class with no members; its deprecation message points callers to DeviceEventCallbacks.
 */
package com.talnemex.pscoresdk.vehicle

@Deprecated("Use {@link DeviceEventCallbacks}) instead")
class EngineDataCallbacks
