/*
 * Error result that wrapResult builds from an HttpException, keeping its status code and the
 * exception.
 */
package com.pribedex.mobile.app.core.domain.common.models

import retrofit2.HttpException

data class NetworkResponseError(val code: Int, override val cause: HttpException?) : QueryResult.Error()
