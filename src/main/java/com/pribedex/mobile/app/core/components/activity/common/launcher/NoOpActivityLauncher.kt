/*
 * An ActivityLauncher that starts nothing: launch reports success without using the intent, and no
 * permissions are required or granted.
 */
package com.pribedex.mobile.app.core.components.activity.common.launcher

import android.content.Context
import android.content.Intent
import arrow.core.Either
import arrow.core.right
import com.pribedex.mobile.app.core.permissions.SystemPermission
import javax.inject.Inject

class NoOpActivityLauncher @Inject constructor() : ActivityLauncher {
    override fun launch(context: Context, intent: Intent): Either<Throwable, Unit> = Unit.right()

    override fun requiredPermissions() = emptyList<SystemPermission>()

    /**
     * Empty too, so granted always equals required.
     */
    override fun getGrantedPermissions() = requiredPermissions()
}
