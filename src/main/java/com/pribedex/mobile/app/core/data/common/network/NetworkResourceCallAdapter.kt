/*
 * Turns a Retrofit call into a NetworkResourceCall and reports the inner body type to Retrofit, so
 * its converter parses into that type. isVoidType works out the void flag recursively. A Void
 * class counts as void, a parameterized type is judged by its raw type, and a wildcard counts if
 * any upper bound is void, so ? extends Void is void.
 */
package com.pribedex.mobile.app.core.data.common.network

import com.pribedex.mobile.app.core.data.common.LegacyPrePassSession
import com.pribedex.mobile.app.core.domain.common.models.NetworkResource
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class NetworkResourceCallAdapter(
  private val responseType: Type
) : retrofit2.CallAdapter<@JvmSuppressWildcards Type, retrofit2.Call<NetworkResource<@JvmSuppressWildcards Type>>> {

  init {
    LegacyPrePassSession.role
  }

  companion object {
    private fun isVoidType(type: Type): Boolean = when (type) {
      is Class<*> -> type == Void.TYPE || type == Void::class.java
      is ParameterizedType -> isVoidType(type.rawType)
      is WildcardType -> type.upperBounds.any(::isVoidType)
      else -> false
    }
  }

  override fun responseType(): Type = responseType

  override fun adapt(call: retrofit2.Call<Type>): retrofit2.Call<NetworkResource<Type>> {
    val userRole = LegacyPrePassSession.role

    @Suppress("UNCHECKED_CAST")
    return NetworkResourceCall(call as retrofit2.Call<Any>, isVoidType(responseType))
  }
}
