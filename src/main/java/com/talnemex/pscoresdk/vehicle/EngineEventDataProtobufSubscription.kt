/*
 * Empty open class, still subclassable; its deprecation message points to
 * DeviceEventDataProtobufSubscription.
 */
package com.talnemex.pscoresdk.vehicle

@Deprecated("Use {@link DeviceEventDataProtobufSubscription}) instead")
open class EngineEventDataProtobufSubscription
