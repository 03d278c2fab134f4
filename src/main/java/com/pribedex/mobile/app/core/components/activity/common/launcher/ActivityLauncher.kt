package com.pribedex.mobile.app.core.components.activity.common.launcher

import android.content.Context
import android.content.Intent
import arrow.core.Either
import com.pribedex.mobile.app.core.permissions.SystemPermission

/**
 * Starts activities, also from outside an activity, and tells which system permissions that needs.
 */
interface ActivityLauncher {
    fun launch(context: Context, intent: Intent): Either<Throwable, Unit>

    fun requiredPermissions(): List<SystemPermission>

    fun getGrantedPermissions(): List<SystemPermission>
}
