/*
 * Static helpers that record a permission outcome through AnalyticsHelper. Each public method only
 * chooses one of two events and forwards to log. The first three choose PermissionStatusChanged
 * and the last three choose MissingPermissions, so the methods within each group behave the same.
 */
package com.pribedex.mobile.android.util

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty

/**
 * Logs permission outcomes with the permission's name and status ("Allowed", "Denied", "When in
 * Use", "Always"). A changed or granted status is a status change; a denial is a missing
 * permission.
 */
object AnalyticsUtil {

    @JvmStatic
    fun trackPermissionChange(analyticsHelper: AnalyticsHelper, permissionName: String, permissionStatus: String) =
        log(analyticsHelper, CommonAnalyticsEvent.PermissionStatusChanged, permissionName, permissionStatus)

    @JvmStatic
    fun logPermissionAllowed(analyticsHelper: AnalyticsHelper, permissionName: String, permissionStatus: String) =
        log(analyticsHelper, CommonAnalyticsEvent.PermissionStatusChanged, permissionName, permissionStatus)

    @JvmStatic
    fun logView(analyticsHelper: AnalyticsHelper, permissionName: String, permissionStatus: String) =
        log(analyticsHelper, CommonAnalyticsEvent.PermissionStatusChanged, permissionName, permissionStatus)

    /**
     * This method and the two after it log MissingPermissions instead.
     */
    @JvmStatic
    fun trackPermissionEvent(analyticsHelper: AnalyticsHelper, permissionName: String, permissionStatus: String) =
        log(analyticsHelper, CommonAnalyticsEvent.MissingPermissions, permissionName, permissionStatus)

    @JvmStatic
    fun trackPermissionResult(analyticsHelper: AnalyticsHelper, permissionName: String, permissionStatus: String) =
        log(analyticsHelper, CommonAnalyticsEvent.MissingPermissions, permissionName, permissionStatus)

    @JvmStatic
    fun logPermissionDenied(analyticsHelper: AnalyticsHelper, permissionName: String, permissionStatus: String) =
        log(analyticsHelper, CommonAnalyticsEvent.MissingPermissions, permissionName, permissionStatus)

    /**
     * The name and the status are sent together as two properties of one event, exactly as given;
     * nothing checks the status against the listed values.
     */
    private fun log(analyticsHelper: AnalyticsHelper, event: AnalyticsEvent, permissionName: String, permissionStatus: String) {
        analyticsHelper.logEvent(
            event = event,
            properties = setOf(
                CommonAnalyticsProperty.PermissionNameProperty(permissionName),
                CommonAnalyticsProperty.PermissionStatusProperty(permissionStatus)
            )
        )
    }
}
