@file:JvmName("PermissionStateKt")

package com.pribedex.mobile.app.core.permissions.state

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.permissions.SystemPermission

/**
 * Creates and remembers a [PermissionState] for the given Android runtime [permission].
 *
 * @param permission The Android permission string (e.g., Manifest.permission.READ_PHONE_STATE).
 * @param onPermissionResult Optional callback that returns the result of the permission request
 *        (`true` if granted, `false` if denied).
 * @return An instance of [PermissionState] that provides the current state and status of the permission.
 */
@Composable
fun rememberPermissionState(
    permission: String,
    onPermissionResult: ((Boolean) -> Unit)? = {}
): PermissionState = rememberRuntimePermissionState(permission, onPermissionResult)


/**
 * Creates and remembers a [PermissionState] for the given system (special) [permission].
 *
 * @param permission The [SystemPermission] to be checked or requested.
 *
 * @return An instance of [PermissionState] that provides the current state and status of the permission.
 */
@Composable
fun rememberPermissionState(permission: SystemPermission): PermissionState =
    rememberSystemPermissionState(permission)
