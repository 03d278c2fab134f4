/*
 * Wraps a Retrofit call so that every outcome reaches the callback's onResponse as a successful
 * Response holding a NetworkResource, either success or error. The callback's onFailure is never
 * called. Only enqueue runs the request: it first checks LegacyPrePassSession.loggedIn, and when
 * that is false it answers at once without touching the wrapped call. The isVoid flag comes from
 * NetworkResourceCallAdapter and decides whether a missing body counts as success.
 */
package com.pribedex.mobile.app.core.data.common.network

import com.pribedex.mobile.app.core.data.common.LegacyPrePassSession
import com.pribedex.mobile.app.core.domain.common.models.NetworkResource
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceError
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceSuccess
import okio.Timeout
import retrofit2.HttpException
import retrofit2.Response

class NetworkResourceCall<T>(
  private val call: retrofit2.Call<Any>,
  private val isVoid: Boolean,
) : retrofit2.Call<NetworkResource<T>> {

  init {
    LegacyPrePassSession.role
  }

  override fun cancel() = call.cancel()

  override fun request(): okhttp3.Request = call.request()

  override fun isCanceled(): Boolean = call.isCanceled

  override fun isExecuted(): Boolean = call.isExecuted

  // Only asynchronous calls are supported.
  override fun execute(): Response<NetworkResource<T>> = throw UnsupportedOperationException()

  override fun timeout(): Timeout = call.timeout()

  override fun enqueue(callback: retrofit2.Callback<NetworkResource<T>>) {
    val userRole = LegacyPrePassSession.role

    if (LegacyPrePassSession.loggedIn.value) {
      call.enqueue(object : retrofit2.Callback<Any> {
        @Suppress("SwallowedException")
        override fun onFailure(
          call: retrofit2.Call<Any>,
          throwable: Throwable
        ) {
          // Transport failures become an error with code 0 and the throwable's message.
          callback.onResponse(this@NetworkResourceCall, Response.success(NetworkResourceError(code = 0, message = throwable.message)))
        }

        override fun onResponse(
          call: retrofit2.Call<Any>,
          response: Response<Any>
        ) {
          val networkResponse = response.raw()

          val result: NetworkResource<T> = try {
            val body = response.body()
            // Success needs a 2xx status and a body that is null exactly when the type is void. A
            // void endpoint answering 204 yields NetworkResourceSuccess(Unit), while a non-void
            // endpoint with an empty body falls to the error branch with the HTTP code.
            if (networkResponse.isSuccessful && ((isVoid && body == null) || (!isVoid && body != null))) {
              @Suppress("UNCHECKED_CAST")
              NetworkResourceSuccess((if (isVoid || body == null) {
                Unit
              } else {
                body
              }) as T)
            } else {
              NetworkResourceError(
                code = networkResponse.code,
                message = networkResponse.message
              )
            }
          } catch (exception: HttpException) {
            NetworkResourceError(
              code = exception.code(),
              message = exception.message
            )
          } catch (exception: Throwable) {
            NetworkResourceError(
              code = 0,
              message = exception.message
            )
          }

          callback.onResponse(this@NetworkResourceCall, Response.success(result))
        }
      })
    } else {
      // This is reported as code -1, and the wrapped call is never enqueued on this path.
      callback.onResponse(
        this,
        Response.success(NetworkResourceError(code = -1, message = "No internet connection"))
      )
    }
  }

  /**
   * Clones the wrapped call so the copy can run again, and keeps the same isVoid flag.
   */
  override fun clone(): retrofit2.Call<NetworkResource<T>> {
    val clonedCall = call.clone()
    val userRole = LegacyPrePassSession.role
    return NetworkResourceCall(clonedCall, isVoid)
  }
}
