package permissions.effects

import androidx.activity.compose.ManagedActivityResultLauncher
import com.pribedex.mobile.app.core.permissions.state.RuntimePermissionDisposable
import com.pribedex.mobile.app.core.permissions.state.RuntimePermissionState
import com.pribedex.mobile.app.core.permissions.state.multiple.MultiplePermissionsDisposable

/**
 * Permission callbacks selected by [kind]: 0 builds the dispose handler for a single permission,
 * 1 forwards a permission result, any other kind builds the dispose handler for multiple permissions.
 */
class RuntimePermissionEffect(
    @JvmField val permissionState: RuntimePermissionState,
    launcher: ManagedActivityResultLauncher<*, *>?,
    @JvmField val kind: Int
) : (Any?) -> Any {

    /**
     * This form builds the result callback: kind 1 with no launcher.
     */
    constructor(permissionState: RuntimePermissionState) : this(permissionState, null, 1)

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> RuntimePermissionDisposable(permissionState)

            1 -> {
                // Kind 1 expects a Boolean; a null or non-Boolean argument makes this cast throw.
                val permissionGranted = arg as Boolean
                permissionState.onPermissionResult(
                    granted = permissionGranted
                )
                // Unit is returned so this branch still yields the Any the callback type requires.
                Unit
            }

            else -> MultiplePermissionsDisposable()
        }
    }
}
