/*
 * Empty class with no members; its deprecation message points callers to
 * DeviceEventListenersSubscription.
 */
package com.talnemex.pscoresdk.vehicle

@Deprecated("Use {@link DeviceEventListenersSubscription}) instead")
class EngineListenersSubscription
