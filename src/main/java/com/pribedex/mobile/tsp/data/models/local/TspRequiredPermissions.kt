package com.pribedex.mobile.tsp.data.models.local

/**
 * Each flag marks whether the matching permission should be requested.
 */
data class TspRequiredPermissions(
    val requestPushNotification: Boolean,
    val requestBackgroundLocation: Boolean,
    val requestDrawOver: Boolean,
)
