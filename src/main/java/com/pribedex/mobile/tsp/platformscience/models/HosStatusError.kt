/*
 * Exception types for status checks: one case carries an IPC Status and the other a user profile,
 * which may be null; neither case passes a message or cause.
 */
package com.pribedex.mobile.tsp.platformscience.models

import com.talnemex.ipc.core.Status
import com.talnemex.pscoresdk.data.profile.UserProfileDataV12

sealed class HosStatusError(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    data class DutyStatusError(val dutyStatus: Status) : HosStatusError()
    data class NotDriverError(val userProfile: UserProfileDataV12?) : HosStatusError()
}
