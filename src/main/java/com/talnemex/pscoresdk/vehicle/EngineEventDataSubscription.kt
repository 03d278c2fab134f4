/*
 * Empty class with no members; its deprecation message points callers to
 * DeviceEventDataSubscription.
 */
package com.talnemex.pscoresdk.vehicle

@Deprecated("Use {@link DeviceEventDataSubscription}) instead")
class EngineEventDataSubscription
