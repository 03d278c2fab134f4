package com.pribedex.mobile.app.libs.tspinterceptor.services

import com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs.XRSResponse

/**
 * Result of sending an XRS command: no AIDL binding, a parsed reply, a transport error,
 * or an empty reply.
 */
sealed class XrsCommandOutcome {
    data class NoAidl(val stage: String) : XrsCommandOutcome()
    data class Success(val raw: String, val response: XRSResponse) : XrsCommandOutcome()
    data class TransportError(val stage: String, val error: Exception) : XrsCommandOutcome()
    data class EmptyResponse(val stage: String) : XrsCommandOutcome()
}
