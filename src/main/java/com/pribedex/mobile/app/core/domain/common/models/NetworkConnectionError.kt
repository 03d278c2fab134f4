/*
 * Error result that wrapResult returns when its block throws an IOException that is not a socket
 * timeout.
 */
package com.pribedex.mobile.app.core.domain.common.models

import java.io.IOException

data class NetworkConnectionError(
    override val cause: IOException?
) : QueryResult.Error()
