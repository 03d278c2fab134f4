/*
 * Answers one of five fixed queries over a MultipleRuntimePermissionsState, chosen by queryKind
 * and computed afresh from the current permission statuses on each invoke.
 */
package permissions.queries

import com.pribedex.mobile.app.core.permissions.state.PermissionStatus
import com.pribedex.mobile.app.core.permissions.state.multiple.MultipleRuntimePermissionsState
import com.pribedex.mobile.app.core.permissions.util.isGranted

/**
 * Queries over the permissions of [permissionsState]: kinds 0 and 1 return lists,
 * the other kinds return a Boolean.
 */
class MultiplePermissionsQuery(
    @JvmField val permissionsState: MultipleRuntimePermissionsState,
    @JvmField val queryKind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when(queryKind) {

            0 -> permissionsState.permissions
                .filter { it.status is PermissionStatus.Denied }

            1 -> permissionsState.permissions
                .filter { it.status.isGranted() }

            // True for an empty permission list, since all holds vacuously.
            2 -> permissionsState.permissions
                .all { it.status.isGranted() }

            // False as soon as any permission is neither Denied nor granted by isGranted.
            3 -> permissionsState.permissions
                .all {
                    it.status is PermissionStatus.Denied || it.status.isGranted()
                }

            else -> permissionsState.permissions
                .any {
                    // True when some Denied or NotGranted permission has shouldShowRationale set;
                    // Granted never counts, and an empty list gives false.
                    when (val status = it.status) {
                        PermissionStatus.Granted -> false
                        is PermissionStatus.Denied -> status.shouldShowRationale
                        is PermissionStatus.NotGranted -> status.shouldShowRationale
                    }
                }
        }
    }
}
