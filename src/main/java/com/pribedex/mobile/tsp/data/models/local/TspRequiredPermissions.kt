package com.pribedex.mobile.tsp.data.models.local

/**
 * Each flag marks whether the matching permission should be requested.
 */
data class TspRequiredPermissions(
    val requestPushNotification: Boolean,
    val requestBackgroundLocation: Boolean,
    val requestDrawOver: Boolean,
) {
    companion object {
        /**
         * The copy the permission result handlers make: each flag outside [keepMask] (bit 0 push,
         * bit 1 background location, bit 2 draw-over) is cleared, the others are kept.
         */
        @JvmStatic
        fun copyWithFlag(permissions: TspRequiredPermissions, keepMask: Int): TspRequiredPermissions =
            permissions.copy(
                requestPushNotification = permissions.requestPushNotification && keepMask and 1 != 0,
                requestBackgroundLocation = permissions.requestBackgroundLocation && keepMask and 2 != 0,
                requestDrawOver = permissions.requestDrawOver && keepMask and 4 != 0,
            )
    }
}
