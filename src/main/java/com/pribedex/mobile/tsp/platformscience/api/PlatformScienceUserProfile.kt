/*
 * Wraps the SDK's callback-based user profile list query as suspend functions that run on the
 * injected IO dispatcher. Each call requests the full V12 profile list through the injected IPC
 * client and resumes the coroutine from the PendingCallback. getAllUsers returns the whole list,
 * while getUser picks one entry from it by id. Neither function throws when the status is not OK:
 * getAllUsers returns an empty list and getUser returns null.
 */
package com.pribedex.mobile.tsp.platformscience.api

import android.util.Log
import com.talnemex.ipc.core.IPsCoreIpcApiServices
import com.talnemex.ipc.core.Status
import com.talnemex.ipc.core.listener.PendingCallback
import com.talnemex.pscoresdk.UserProfile
import com.talnemex.pscoresdk.data.profile.UserProfileDataV12
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Singleton
class PlatformScienceUserProfile @Inject constructor(
    @Dispatcher(PrePassDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val psCoreApiClient: IPsCoreIpcApiServices,
) {

    suspend fun getAllUsers(): List<UserProfileDataV12> {
        return withContext(ioDispatcher) {
            // Coroutine code resumes the continuation once per callback; if the SDK never invokes
            // the callback, this call stays suspended.
            suspendCoroutine { continuation ->
                UserProfile.getUserProfileListV12(
                    psCoreApiClient,
                    PendingCallback { initials ->
                        continuation.resume(
                            if (initials.status == Status.OK) {
                                // A status of OK with null data still gives an empty list, so
                                // callers never receive null.
                                val profileList = initials.data as List<UserProfileDataV12>?
                                profileList ?: emptyList()
                            } else {
                                emptyList()
                            }
                        )
                    }
                )
            }
        }
    }

    suspend fun getUser(userId: Long): UserProfileDataV12? {
        return withContext(ioDispatcher) {
            suspendCoroutine { continuation ->
                UserProfile.getUserProfileListV12(
                    psCoreApiClient,
                    PendingCallback { initials ->
                        if (initials.status == Status.OK) {
                            val profileList = initials.data as List<UserProfileDataV12>?
                            val item = profileList?.firstOrNull { it.id == userId }
                            continuation.resume(item)
                        } else {
                            // Only getUser logs the failed status; getAllUsers drops it.
                            Log.w("PLATFORM_SCIENCE_LOG", "getUserProfileV12 failed: ${initials.status}")
                            continuation.resume(null)
                        }
                    }
                )
            }
        }
    }
}
