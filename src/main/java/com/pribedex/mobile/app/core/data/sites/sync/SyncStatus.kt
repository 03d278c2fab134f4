/*
 * Models the three outcomes of a site sync: success with a default message, a session error, or a
 * site fetch error.
 */
package com.pribedex.mobile.app.core.data.sites.sync

import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.session.models.SessionError

sealed class SyncStatus {
    data class SyncSuccessful(val message: String = "Sync Successful") : SyncStatus()

    data class SessionNotAuthenticated(val sessionError: SessionError) : SyncStatus()

    data class FetchSitesFailed(val commonError: CommonError) : SyncStatus()
}
