/*
 * Starts activities by calling startActivity on the caller's context, and reports which of its
 * required permissions the application context holds.
 */
package com.pribedex.mobile.app.core.components.activity.system

import android.content.Context
import android.content.Intent
import arrow.core.Either
import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.util.isSystemPermissionGranted
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Starts activities through the given context. Starting one from the background needs the
 * draw-over permission.
 */
class ContextActivityLauncher @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
) : ActivityLauncher {
    /**
     * Any exception startActivity throws, such as ActivityNotFoundException, becomes a Left
     * instead of escaping.
     */
    override fun launch(context: Context, intent: Intent): Either<Throwable, Unit> =
        Either.catch { context.startActivity(intent) }

    override fun requiredPermissions() = listOf(SystemPermission.DRAW_OVER)

    /**
     * Keeps only required permissions already granted, so an empty list means the draw-over
     * permission is missing.
     */
    override fun getGrantedPermissions() = requiredPermissions().filter { appContext.isSystemPermissionGranted(it) }
}
