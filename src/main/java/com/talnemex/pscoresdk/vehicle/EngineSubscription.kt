/*
 * Empty class with no members; its deprecation message points callers to DeviceEventSubscription.
 */
package com.talnemex.pscoresdk.vehicle

@Deprecated("Use {@link DeviceEventSubscription}) instead")
class EngineSubscription
