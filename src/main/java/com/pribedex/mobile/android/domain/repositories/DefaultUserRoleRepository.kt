/*
 * Calls the authorization service for the user role, sends any call error to analytics and
 * converts the Either into a NetworkResource. On success it maps the response into a UserRole and
 * assigns it to the shared LegacyPrePassSession.role before returning it. Error and loading
 * results are rebuilt as new instances, and errors keep the same code and message.
 */
package com.pribedex.mobile.android.domain.repositories

import com.pribedex.mobile.android.data.remote.apiservice.domain.AuthorizationApiService
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.LegacyPrePassSession
import com.pribedex.mobile.app.core.data.util.extensions.logCallError
import com.pribedex.mobile.app.core.data.util.extensions.toNetworkResource
import com.pribedex.mobile.app.core.domain.common.models.NetworkResource
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceError
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceLoading
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceSuccess
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.user.models.UserRole
import com.pribedex.mobile.app.core.domain.user.models.UserType
import com.pribedex.mobile.app.core.domain.userRole.Account
import java.util.Locale
import javax.inject.Inject

/**
 * Implementation for [UserRoleRepository].
 */
class DefaultUserRoleRepository @Inject constructor(
    private val authorizationApiService: AuthorizationApiService,
    private val analyticsHelper: AnalyticsHelper
) : UserRoleRepository {

    /**
     * Fetches the user role, stores it in the legacy session and maps it to a [NetworkResource].
     */
    suspend fun getUserRole(): NetworkResource<UserRole> {
        val either = authorizationApiService.getUserRole()
        // Runs only for a Left, so every failed call is logged before conversion, whatever the
        // mapped result turns out to be.
        either.onLeft { callError ->
            analyticsHelper.logCallError(CommonAnalyticsError.UserRoleFetchError, callError)
        }
        // The when covers all three resource kinds, so each result maps to exactly one branch.
        return when (val resource = either.toNetworkResource()) {
            is NetworkResourceError -> NetworkResourceError(resource.code, resource.message)
            is NetworkResourceSuccess -> {
                val response = resource.data
                // A missing roleId becomes an empty string. For the type below, only the response
                // name is lowercased, with Locale.ROOT, so "Foo" matches an entry whose value is
                // "foo".
                val userId = response.roleId ?: ""
                // Unknown or missing role types fall back to NONE
                val type = response.roleName?.let { typeValue ->
                    UserType.entries.firstOrNull { it.value == typeValue.lowercase(Locale.ROOT) } ?: UserType.NONE
                } ?: UserType.NONE
                // Copies id, name and number of each account in that order, keeping the response's
                // account order.
                val accounts = response.accounts.map { account ->
                    Account(account.accountId, account.accountName, account.accountNumber)
                }
                val userRole = UserRole(userId, type, accounts)
                // Set only on success, so a failed fetch leaves the previous role in the shared
                // session.
                LegacyPrePassSession.role = userRole
                NetworkResourceSuccess(userRole)
            }
            is NetworkResourceLoading -> NetworkResourceLoading()
        }
    }
}
