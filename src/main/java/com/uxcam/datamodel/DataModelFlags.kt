package com.uxcam.datamodel

/**
 * Whether the SDK has been started and is allowed to record.
 */
object DataModelFlags {
    @JvmField
    @Volatile
    var enabled = false
}

/**
 * Set when the upload service must not run its cleanup on destroy.
 */
object ServiceFlags {
    @JvmField
    @Volatile
    var skipOnDestroy = false
}
