// Stand-in for io.arrow-kt:arrow-core-retrofit (served on no registry): a Retrofit call adapter for service methods
// that return Either<CallError, T> (suspend or Call-returning): 2xx gives Right(body), any other status
// Left(HttpError), an I/O failure Left(IOError), anything else Left(UnexpectedCallError).
package arrow.retrofit.adapter.either

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import arrow.retrofit.adapter.either.networkhandling.IOError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class EitherCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val either = getParameterUpperBound(0, returnType)
        if (getRawType(either) != Either::class.java || either !is ParameterizedType) return null
        // Any left type other than CallError makes this stub decline the method by returning null.
        // Arrow's own factory also accepts other left types, and for them it converts the error
        // body with Retrofit's response body converter.
        if (getRawType(getParameterUpperBound(0, either)) != CallError::class.java) return null
        val bodyType = getParameterUpperBound(1, either)
        return object : CallAdapter<Any, Call<Either<CallError, Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Either<CallError, Any>> = EitherCall(call, bodyType)
        }
    }

    companion object {
        @JvmStatic
        fun create(): EitherCallAdapterFactory = EitherCallAdapterFactory()
    }
}

private class EitherCall(private val delegate: Call<Any>, private val bodyType: Type) : Call<Either<CallError, Any>> {
    override fun enqueue(callback: Callback<Either<CallError, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@EitherCall, Response.success(toEither(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onResponse(this@EitherCall, Response.success(failure(t)))
            }
        })
    }

    override fun execute(): Response<Either<CallError, Any>> =
        Response.success(try { toEither(delegate.execute()) } catch (t: Throwable) { failure(t) })

    private fun toEither(response: Response<Any>): Either<CallError, Any> {
        if (!response.isSuccessful) {
            return HttpError(response.code(), response.message(), response.errorBody()?.string().orEmpty()).left()
        }
        val body = response.body()
        return when {
            body != null -> body.right()
            bodyType == Unit::class.java || bodyType == Any::class.java -> Unit.right()
            else -> UnexpectedCallError(IllegalStateException("Response body is null")).left()
        }
    }

    private fun failure(t: Throwable): Either<CallError, Any> =
        if (t is IOException) IOError(t).left() else UnexpectedCallError(t).left()

    override fun clone(): Call<Either<CallError, Any>> = EitherCall(delegate.clone(), bodyType)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
