/*
 * Resource state that holds no data or code, unlike the success and error states.
 */
package com.pribedex.mobile.app.core.domain.common.models

class NetworkResourceLoading<T> : NetworkResource<T>
