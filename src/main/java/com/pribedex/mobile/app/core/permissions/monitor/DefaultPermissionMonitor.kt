/*
 * Polls Android permission state every two seconds and exposes it as shared Boolean flows. Each
 * observe call turns its arguments into a set of Permission values. That set is both what
 * arePermissionsGranted checks and the key under which memoizeShared caches the flow in flowCache,
 * shared within appScope. Runtime observation stops polling once the permissions are granted,
 * while system observation keeps polling until its coroutine is cancelled.
 */
package com.pribedex.mobile.app.core.permissions.monitor

import android.content.Context
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.util.hasPermission
import com.pribedex.mobile.app.core.permissions.util.isSystemPermissionGranted
import com.pribedex.mobile.app.libs.utility.extensions.memoizeShared
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

@Singleton
class DefaultPermissionMonitor
@Inject
constructor(
    @param:ApplicationContext val context: Context,
    @ApplicationScope private val appScope: CoroutineScope,
) : PermissionMonitor {
    // Permissions include runtime (manifest) or system permissions.
    sealed class Permission {
        /**
         * Wraps a manifest permission name, which is checked with hasPermission.
         */
        data class Runtime(val permission: String) : Permission()

        data class System(val permission: SystemPermission) : Permission()
    }

    // Keys are sets, so argument order and duplicates do not matter: ("A", "B") and ("B", "A",
    // "A") share one flow. An empty argument list gives an empty key, which both observe methods
    // share.
    private val flowCache = ConcurrentHashMap<Set<Permission>, SharedFlow<Boolean>>()

    override fun observeRuntimePermissions(vararg runtimePermissions: String): SharedFlow<Boolean> =
        runtimePermissions.map { Permission.Runtime(it) }.toSet().let { key: Set<Permission> ->
            flow<Boolean> {
                // The loop ends after the first true emission, so the flow completes once access
                // is granted and a later revocation is never reported.
                var wasGranted = false
                while (currentCoroutineContext().isActive && !wasGranted) {
                    arePermissionsGranted(key).also { granted ->
                        wasGranted = granted
                        emit(granted)
                    }
                    delay(2.seconds)
                }
            }
                .distinctUntilChanged()
                .memoizeShared(key = key, cache = flowCache, scope = appScope)
        }

    override fun observeSystemPermissions(
        vararg systemPermissions: SystemPermission,
    ): SharedFlow<Boolean> =
        systemPermissions.map { Permission.System(it) }.toSet().let { key: Set<Permission> ->
            flow<Boolean> {
                // Unlike the runtime loop, this one keeps polling after a grant, so a revoked
                // system permission is reported as false.
                while (currentCoroutineContext().isActive) {
                    arePermissionsGranted(key).also { granted -> emit(granted) }
                    delay(2.seconds)
                }
            }
                .distinctUntilChanged()
                .memoizeShared(key = key, cache = flowCache, scope = appScope)
        }

    // all on an empty set is true, so observing no permissions reports them as granted.
    private fun arePermissionsGranted(key: Set<Permission>) =
        key.all { permission ->
            when (permission) {
                is Permission.Runtime -> hasPermission(context, permission.permission)
                is Permission.System -> context.isSystemPermissionGranted(permission.permission)
            }
        }
}
