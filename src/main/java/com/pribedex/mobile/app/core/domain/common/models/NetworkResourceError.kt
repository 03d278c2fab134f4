/*
 * Failed resource state carrying a numeric code and an optional message.
 */
package com.pribedex.mobile.app.core.domain.common.models

data class NetworkResourceError<T>(val code: Int, val message: String?) : NetworkResource<T>
