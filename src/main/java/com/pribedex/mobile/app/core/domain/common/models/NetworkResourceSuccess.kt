package com.pribedex.mobile.app.core.domain.common.models

/**
 * Network resource state holding the data of a successful response.
 */
data class NetworkResourceSuccess<T>(val data: T) : NetworkResource<T>
