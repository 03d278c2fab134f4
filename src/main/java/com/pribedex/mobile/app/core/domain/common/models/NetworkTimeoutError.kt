/*
 * Error result that wrapResult returns for a SocketTimeoutException, which is matched before the
 * broader IOException case.
 */
package com.pribedex.mobile.app.core.domain.common.models

import java.net.SocketTimeoutException

data class NetworkTimeoutError(override val cause: SocketTimeoutException?) : QueryResult.Error()
