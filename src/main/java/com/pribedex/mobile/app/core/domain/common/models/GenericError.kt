package com.pribedex.mobile.app.core.domain.common.models

/**
 * wrapResult builds this for any throwable that no other error type covers.
 */
data class GenericError(override val cause: Throwable?) : QueryResult.Error()
