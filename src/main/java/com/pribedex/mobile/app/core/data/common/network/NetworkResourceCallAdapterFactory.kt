/*
 * Lets Retrofit choose NetworkResourceCallAdapter for service methods whose return type is
 * Call<NetworkResource<X>>. Each check returns null on a mismatch, which tells Retrofit to try its
 * other factories. Call<String> fails the second check, while Call<NetworkResource<User>> passes
 * and produces an adapter with response type User.
 */
package com.pribedex.mobile.app.core.data.common.network

import com.pribedex.mobile.app.core.data.common.LegacyPrePassSession
import com.pribedex.mobile.app.core.domain.common.models.NetworkResource
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Retrofit

class NetworkResourceCallAdapterFactory : retrofit2.CallAdapter.Factory() {
  @Suppress("ReturnCount")
  override fun get(
    returnType: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): retrofit2.CallAdapter<*, *>? {
    if (getRawType(returnType) != retrofit2.Call::class.java) {
      return null
    }
    val callType = getParameterUpperBound(0, returnType as ParameterizedType) ?: return null
    if (getRawType(callType) != NetworkResource::class.java) {
      return null
    }
    return getParameterUpperBound(0, callType as ParameterizedType)?.let { responseType ->
      val currentUserRole = LegacyPrePassSession.role
      NetworkResourceCallAdapter(responseType)
    }
  }

  companion object
}
