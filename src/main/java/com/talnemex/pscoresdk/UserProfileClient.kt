/*
 * Exposes the remote user profile service as Kotlin functions that return Result values instead of
 * throwing. The delegated connection uses CoreService to turn a binder into IUserProfile on the
 * given dispatcher. It then hands that outcome, success or failure, to Methods. Each Methods
 * function maps that single Result with mapCatching. A failed binding passes its failure through
 * unchanged, and an exception thrown by the remote call becomes a failed Result.
 */
package com.talnemex.pscoresdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Delegates Connection to a RemoteServiceConnection that binds UserProfileService in
 * com.talnemex.pscore and wraps each bound result in Methods.
 */
class UserProfileClient(context: Context, dispatcher: CoroutineDispatcher = Dispatchers.Default) :
    Connection<UserProfileClient.Methods> by RemoteServiceConnection(
        CoreService(
            context,
            "com.talnemex.pscore",
            "com.talnemex.pscore.service.userauth.remote.UserProfileService",
            { binder -> IUserProfile.Stub.asInterface(binder) },
            dispatcher
        ),
        { serviceValue -> UserProfileClient.Methods(serviceValue) }
    ) {

    // Holds the binding outcome as a Result, so no function here needs a null check. A caller may
    // call any function after a failed bind and simply gets the same failure back.
    class Methods(private val serviceInterface: Result<IUserProfile>) : AidlMethods {

        fun activateUser(
            userId: Long,
            packageName: String,
            activityName: String,
            extras: String
        ) = serviceInterface.mapCatching {
            // Forwards to the remote method activateUser2, not activateUser; the Result holds
            // whatever that call returns.
            it.activateUser2(userId, packageName, activityName, extras)
        }

        fun activateUserSilently(userId: Long, password: String) = serviceInterface.mapCatching {
            it.activateUserSilently(userId, password)
        }

        fun getAuthData() = serviceInterface.mapCatching {
            it.authData
        }

        /**
         * Meets the AidlMethods contract by reading the service's serviceApiVersion property
         * through the same Result mapping.
         */
        override fun getRemoteServiceApiVersion() = serviceInterface.mapCatching {
            it.serviceApiVersion
        }

        fun getUserOptions(userId: Long) = serviceInterface.mapCatching {
            it.getUserOptions(userId)
        }

        fun getUserProfileList() = serviceInterface.mapCatching {
            it.userProfileListV12
        }

        fun login(userName: String, password: String) = serviceInterface.mapCatching {
            it.login(userName, password)
        }

        fun logoutByUserId(userId: Long) = serviceInterface.mapCatching {
            // Calls the remote logoutByUserId2, so the name seen here differs from the interface
            // method actually invoked.
            it.logoutByUserId2(userId)
        }

        fun onForceLogout(userId: Long, date: String) = serviceInterface.mapCatching {
            it.onForceLogout(userId, date)
        }

        fun onUnauthorized(userId: Long) = serviceInterface.mapCatching {
            it.onUnauthorized(userId)
        }

        fun onUserTerminated(userId: Long) =
            serviceInterface.mapCatching {
                it.onUserTerminated(userId)
            }

        fun requestUserProfileReload(userId: Long) =
            serviceInterface.mapCatching {
                it.requestUserProfileReload(userId)
            }

        fun switchDriversSilently(
            userId: Long,
            password: String
        ) = serviceInterface.mapCatching {
            it.switchDriversSilently(userId, password)
        }

        fun checkUpcomingLogout(userId: Long) =
            serviceInterface.mapCatching {
                // Only userId comes from the caller; the three remaining remote parameters are
                // always passed as null.
                it.checkUpcomingLogout(userId, null, null, null)
            }
    }

    companion object {
        const val VERSION = 18
    }
}
