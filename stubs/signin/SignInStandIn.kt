// Plain stand-in for the Azure AD B2C sign-in (stubs/): B2C's page and token service can't be reached here, and this
// is no identity server. It is the one MSAL-facing object MSLoginApplication holds, an
// IMultipleAccountPublicClientApplication, made in place of MSAL's client only when the system property
// app.signin.url is set (the backend stand-in's base URL, as in app.api.url); without it the real MSAL client is made.
// - Interactive sign-in, in place of the B2C page: signs in the run's user, the system properties app.signin.username
//   and app.signin.password (read at each sign-in), at POST b2c/token with grant_type=password. No username: the page
//   was closed, onCancel. Wrong password or unknown user (400 invalid_grant): MsalServiceException("invalid_grant").
// - Silent sign-in redeems the account's refresh token (grant_type=refresh_token); a refused one gives
//   MsalUiRequiredException("invalid_grant"), an account that isn't kept MsalUiRequiredException("no_account_found").
// - Accounts (authority, refresh token, id token) are kept in the SharedPreferences "signin_stand_in", as MSAL keeps
//   its cache, so a restart finds them; removeAccount (log-out) forgets one. An unreachable endpoint gives
//   MsalClientException("io_error"). Only the members the app calls are offered; the others throw.
package signin

import android.content.Context
import com.google.gson.Gson
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Base64
import java.util.Date
import java.util.UUID
import kotlin.concurrent.thread
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class SignInStandIn private constructor(context: Context, private val tokenUrl: HttpUrl) :
    IMultipleAccountPublicClientApplication by notOffered() {

    private val cache = context.getSharedPreferences("signin_stand_in", Context.MODE_PRIVATE)
    private val http = OkHttpClient()

    override fun getAccounts(callback: IPublicClientApplication.LoadAccountsCallback) =
        callback.onTaskCompleted(cache.all.values.map { entry -> stored(entry as String).let { Account(it[2], it[0]) } })

    override fun removeAccount(account: IAccount?): Boolean = cache.edit().remove(account?.key).commit()

    override fun acquireToken(parameters: AcquireTokenParameters) {
        val callback = parameters.callback
        val username = System.getProperty("app.signin.username")
        if (username.isNullOrEmpty()) return callback.onCancel()
        val grant = FormBody.Builder().add("grant_type", "password").add("username", username)
            .add("password", System.getProperty("app.signin.password", "")).build()
        answer(callback) {
            token(grant, parameters.authority, parameters.scopes) { error, text -> MsalServiceException(error, text, 400, null) }
        }
    }

    override fun acquireTokenSilentAsync(parameters: AcquireTokenSilentParameters) = answer(parameters.callback) {
        val entry = cache.getString(parameters.account.key, null)
            ?: throw MsalUiRequiredException(MsalUiRequiredException.NO_ACCOUNT_FOUND, "The account is not signed in.")
        val (authority, refreshToken) = stored(entry)
        val grant = FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refreshToken).build()
        token(grant, authority, parameters.scopes) { error, text -> MsalUiRequiredException(error, text) }
    }

    /** Runs [request] off the caller's thread, as MSAL does, and hands its result or MSAL error to [callback]. */
    private fun answer(callback: SilentAuthenticationCallback, request: () -> IAuthenticationResult) {
        thread(name = "signin-stand-in") {
            try {
                callback.onSuccess(request())
            } catch (e: MsalException) {
                callback.onError(e)
            } catch (e: IOException) {
                callback.onError(MsalClientException(MsalClientException.IO_ERROR, e.message, e))
            }
        }
    }

    /** Redeems [grant] at b2c/token and keeps the account; a refused grant is thrown as [refused](error, description). */
    private fun token(
        grant: FormBody,
        authority: String,
        scopes: List<String>,
        refused: (String, String) -> MsalException,
    ): IAuthenticationResult {
        val answer = http.newCall(Request.Builder().url(tokenUrl).post(grant).build()).execute().use { response ->
            gson.fromJson(response.body!!.string(), Map::class.java).also {
                if (!response.isSuccessful) throw refused("${it["error"]}", "${it["error_description"]}")
            }
        }
        val account = Account(answer["id_token"] as String, authority)
        cache.edit().putString(account.key, gson.toJson(listOf(authority, answer["refresh_token"], account.idToken))).apply()
        val expiresOn = Date(System.currentTimeMillis() + (answer["expires_in"] as Number).toLong() * 1000)
        return Result(account, answer["access_token"] as String, expiresOn, scopes.toTypedArray())
    }

    companion object {
        /** The stand-in when app.signin.url is set, else null (MSLoginApplication then creates MSAL's own client). */
        fun fromSettings(context: Context): IMultipleAccountPublicClientApplication? =
            System.getProperty("app.signin.url")
                ?.let { SignInStandIn(context.applicationContext, it.toHttpUrl().resolve("b2c/token")!!) }
    }
}

private val gson = Gson()

/** A kept account: [authority, refresh token, id token]. */
private fun stored(entry: String): Array<String> = gson.fromJson(entry, Array<String>::class.java)

private val IAccount.key get() = "$id $authority"

/** An MSAL account made from the claims of the id token, as MSAL makes one from B2C's. */
private class Account(private val rawIdToken: String, private val authorityUrl: String) : IAccount {
    @Suppress("UNCHECKED_CAST")
    private val tokenClaims = gson.fromJson(
        String(Base64.getUrlDecoder().decode(rawIdToken.split('.')[1])),
        Map::class.java,
    ) as Map<String, *>

    override fun getId() = tokenClaims["oid"] as String
    override fun getAuthority() = authorityUrl
    override fun getIdToken() = rawIdToken
    override fun getClaims() = tokenClaims
    override fun getUsername() = tokenClaims["preferred_username"] as String
    override fun getTenantId() = tokenClaims["tid"] as? String ?: ""
}

private class Result(
    private val signedIn: Account,
    private val accessToken: String,
    private val expiresOn: Date,
    private val scopes: Array<String>,
) : IAuthenticationResult {
    override fun getAccessToken() = accessToken
    override fun getAuthorizationHeader() = "Bearer $accessToken"
    override fun getAuthenticationScheme() = "Bearer"
    override fun getExpiresOn() = expiresOn
    override fun getTenantId() = signedIn.tenantId
    override fun getAccount() = signedIn
    override fun getScope() = scopes
    override fun getCorrelationId(): UUID? = null
}

/** Members of MSAL's client that the app never calls. */
private fun notOffered() = Proxy.newProxyInstance(
    IMultipleAccountPublicClientApplication::class.java.classLoader,
    arrayOf(IMultipleAccountPublicClientApplication::class.java),
) { _, method, _ -> throw UnsupportedOperationException("${method.name} is not offered by the sign-in stand-in") }
    as IMultipleAccountPublicClientApplication
