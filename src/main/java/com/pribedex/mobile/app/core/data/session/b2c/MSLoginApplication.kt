/*
 * Wraps the Microsoft Authentication Library's multiple-account client behind the LoginApplication
 * interface, turning its callback APIs into suspend functions that return Arrow Either values with
 * an MSLoginError on the left. Every public operation first obtains the client through
 * getOrCreateB2CApp, which creates it lazily and keeps it in the client field. restoreSession
 * reads the cached accounts and folds them into B2CUser values. clearSession and registerUser
 * build on restoreSession to remove accounts or to get a token silently, and signIn runs the
 * interactive flow after clearing. Accounts are grouped per subject, so each B2CUser carries all
 * of its policy accounts in its claims.
 */
package com.pribedex.mobile.app.core.data.session.b2c

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.left
import arrow.core.nonEmptyListOf
import arrow.core.raise.either
import arrow.core.raise.ensure
import arrow.core.raise.ensureNotNull
import arrow.core.right
import arrow.core.toNonEmptyListOrNull
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.identity.client.exception.MsalUserCancelException
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.domain.session.LoginApplication
import com.pribedex.mobile.app.core.domain.session.models.B2CUser
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError.EmptyToken
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError.NoAccounts
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError.NotInitialized
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError.UnknownError
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError.UnknownMsalError
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginSuccess
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.milliseconds
import signin.SignInStandIn

/**
 * Singleton scope lets every caller share one instance, and with it the one client held in the
 * client field.
 */
@Singleton
internal class MSLoginApplication @Inject constructor(
    @ApplicationContext private val context: Context,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
) : LoginApplication {

    /**
     * Stays null until the first successful creation. Only getOrCreateB2CApp reads or writes it,
     * and nothing here resets it.
     */
    private var client: IMultipleAccountPublicClientApplication? = null

    /**
     * Resolves to the users behind every account cached by the client. An empty account list or a
     * load error becomes NoAccounts, and a failed client creation becomes NotInitialized.
     */
    override suspend fun restoreSession(): Either<MSLoginError, NonEmptyList<B2CUser>> =
        either {
            val b2cApp = getOrCreateB2CApp().bind()
            withContext(dispatcher) {
                // suspendCoroutine bridges the callback API: onTaskCompleted or onError resumes
                // it. bind then short-circuits the outer either when the result is a Left.
                suspendCoroutine<Either<MSLoginError, NonEmptyList<B2CUser>>> { continuation ->
                    b2cApp.getAccounts(
                        object : IPublicClientApplication.LoadAccountsCallback {
                            override fun onTaskCompleted(result: List<IAccount>) {
                                Log.d("MSLoginApplication", "loadAccounts accounts size: ${result.size}")
                                continuation.resume(
                                    either {
                                        // toNonEmptyListOrNull gives null for an empty list, and
                                        // ensureNotNull turns that into NoAccounts, so a Right
                                        // always holds at least one user.
                                        val accounts =
                                            ensureNotNull(result.toNonEmptyListOrNull()) { NoAccounts(IllegalStateException("No accounts")) }
                                        // For example, three accounts where two have sub "a" and
                                        // one has sub "b" give two users: "a" with two claims and
                                        // "b" with one. head is the first group in encounter
                                        // order.
                                        accounts.groupAccountsByUser().also {
                                            Log.d("MSLoginApplication", "Set User ID Firebase User Property: ${it.head.subject}")
                                        }
                                    },
                                )
                            }

                            override fun onError(exception: MsalException) {
                                Log.d("MSLoginApplication", "loadAccounts error ${exception.message}")
                                continuation.resume(NoAccounts(exception).left())
                            }
                        },
                    )
                }.bind()
            }
        }

    /**
     * Only the head user returned by restoreSession is cleared; any further users keep their
     * accounts.
     */
    override suspend fun clearSession(): Either<MSLoginError, Unit> =
        either {
            val application = getOrCreateB2CApp().bind()
            // With no cached accounts, NoAccounts from restoreSession makes this return a Left
            // before anything is removed.
            val user = restoreSession().bind().head
            try {
                withContext(dispatcher) {
                    user.claims.forEach {
                        // claims holds the IAccount objects that groupAccountsByUser added, so the
                        // cast holds for users built there.
                        application.removeAccount(it as IAccount)
                        // A 100 ms pause separates successive removals, and delay is also a
                        // cancellation point inside the loop.
                        delay(100.milliseconds)
                    }
                }
                // The B2CUser stops referencing the removed accounts. This runs only if every
                // removal returned without throwing.
                user.claims.clear()
            } catch (e: Throwable) {
                // CancellationException is rethrown so coroutine cancellation propagates instead
                // of becoming an error value. Library failures map to UnknownMsalError, and
                // anything else is wrapped in UnknownError.
                when (e) {
                    is CancellationException -> throw e
                    is MsalException -> raise(UnknownMsalError(e))
                    else -> raise(UnknownError(Exception(e)))
                }
            }
        }

    /**
     * Starts the interactive login from the given activity and resolves to the signed-in user with
     * its access token, expiry and fetch time.
     */
    override suspend fun signIn(
        activity: ComponentActivity,
        eld: Eld?,
        isInvitation: Boolean,
    ): Either<MSLoginError, MSLoginSuccess> =
        either {
            // If the client cannot be created, this fails with NotInitialized before any clearing
            // or UI.
            val b2cApp = getOrCreateB2CApp().bind()
            // Remove existing accounts before the interactive sign-in; the result is ignored.
            clearSession()
            suspendCoroutine<Either<MSLoginError, MSLoginSuccess>> { continuation ->
                val scopes = B2CConfiguration.scopes
                // The first matching branch picks the authority. An invitation wins even when eld
                // is set; otherwise one particular Eld value selects the fleet sign-in authority,
                // and every other value, including null, uses sign-up/sign-in.
                val url = when {
                    isInvitation -> B2CConfiguration.invitationUrl
                    eld == Eld.SAMSARA -> B2CConfiguration.signInFleetUrl
                    else -> B2CConfiguration.signUpSignInUrl
                }
                // Prompt.LOGIN asks the user to enter credentials. A user cancel is reported as
                // UnknownMsalError wrapping MsalUserCancelException, so callers tell cancellation
                // apart by the wrapped exception type.
                b2cApp.acquireToken(
                    AcquireTokenParameters.Builder()
                        .fromAuthority(url)
                        .withScopes(scopes)
                        .withPrompt(Prompt.LOGIN)
                        .withCallback(
                            InteractiveAuthCallback(
                                onSuccessCallback = {
                                    continuation.resume(
                                        either {
                                            // A blank token is rejected as EmptyToken even though
                                            // the library reported success.
                                            ensure(it.accessToken.isNotBlank()) { EmptyToken }
                                            // The result carries a single account, so grouping
                                            // yields one user whose claims list holds just that
                                            // account.
                                            nonEmptyListOf(it.account)
                                                .groupAccountsByUser().head.let { b2cUser ->
                                                    MSLoginSuccess(
                                                        user = b2cUser,
                                                        token = it.accessToken,
                                                        expiration = it.expiresOn,
                                                        fetched = Date(),
                                                    )
                                                }
                                        },
                                    )
                                },
                                onErrorCallback = {
                                    continuation.resume(it.left())
                                },
                                onCancelCallback = {
                                    continuation.resume(
                                        UnknownMsalError(MsalUserCancelException())
                                            .left(),
                                    )
                                },
                            ),
                        )
                        .startAuthorizationFromActivity(activity)
                        .build(),
                )
            }.bind()
        }

    /**
     * Gets a fresh token without UI for the given user, or for the first restored user when user
     * is null, using one of that user's accounts.
     */
    override suspend fun registerUser(user: B2CUser?): Either<MSLoginError, MSLoginSuccess> =
        either {
            val app = getOrCreateB2CApp().bind()
            val res = user ?: restoreSession().bind().head
            // Only IAccount entries in claims are used. A user with none fails with noAccountFound
            // before any token request is made.
            val accountsWithPolicy = res.claims.filterIsInstance<IAccount>()
            if (
                accountsWithPolicy.isEmpty()
            ) {
                raise(noAccountFound())
            }
            val scopes = B2CConfiguration.scopes
            val policyNames = B2CConfiguration.policyNames
            withContext(dispatcher) {
                suspendCoroutine<Either<MSLoginError, MSLoginSuccess>> { continuation ->
                    val callback = SilentAuthCallback(
                        onSuccessCallback = {
                            continuation.resume(
                                either {
                                    ensure(it.accessToken.isNotBlank()) { EmptyToken }
                                    MSLoginSuccess(
                                        user = res,
                                        token = it.accessToken,
                                        expiration = it.expiresOn,
                                        fetched = Date(),
                                    )
                                },
                            )
                        },
                        onErrorCallback = {
                            continuation.resume(it.left())
                        },
                    )
                    // The first claimed account whose policy claim ("tfp", falling back to "acr") maps
                    // to a known authority and also appears in policyNames gets a silent token
                    // request against that authority. Accounts with any other policy, or none, are
                    // skipped; if no account qualifies, MsalUiRequiredException is returned.
                    val target = accountsWithPolicy.firstNotNullOfOrNull { account ->
                        val policy = account.claims?.get("tfp") as? String
                            ?: account.claims?.get("acr") as? String
                        val url = when (policy) {
                            "b2c_1a_v2_signin_fleet" -> B2CConfiguration.signInFleetUrl
                            "b2c_1a_v2_signup_signin" -> B2CConfiguration.signUpSignInUrl
                            "B2C_1A_V2_INVITATION" -> B2CConfiguration.invitationUrl
                            else -> null
                        }
                        // The when above matches exact strings, while policyNames is compared
                        // ignoring case. For example, a claim of "B2C_1A_V2_SIGNUP_SIGNIN" gets no
                        // url, so that account is skipped even if policyNames lists the policy in
                        // lower case.
                        if (policy != null &&
                            url != null &&
                            policyNames.any { it.equals(policy, ignoreCase = true) }
                        ) account to url else null
                    }
                    // Each branch must resume the continuation; otherwise the coroutine would stay
                    // suspended.
                    if (target == null) {
                        continuation.resume(noAccountFound().left())
                    } else {
                        val (account, url) = target
                        // The callback resumes the continuation when the async call completes. On
                        // success it pairs the token with res, which is the user passed in or the
                        // one restored.
                        app.acquireTokenSilentAsync(
                            AcquireTokenSilentParameters.Builder()
                                .fromAuthority(url)
                                .withScopes(scopes)
                                .forAccount(account)
                                .apply { withCallback(callback) }
                                .build(),
                        )
                    }
                }.bind()
            }
        }

    // No claimed account can be refreshed silently, so the user has to sign in again.
    private fun noAccountFound() = UnknownMsalError(
        MsalUiRequiredException(
            "no_account_found",
            "Account associated to the policy is not found.",
            null,
        ),
    )

    /**
     * Returns the cached client when present; otherwise it creates one from the raw
     * auth_config_b2c resource.
     */
    private suspend fun getOrCreateB2CApp(): Either<MSLoginError, IMultipleAccountPublicClientApplication> =
        either {
            // The elvis operator skips creation once client is set. Whatever client the block
            // delivers is stored by the trailing also, so later calls reuse it.
            client ?: suspendCoroutine<Either<MSLoginError, IMultipleAccountPublicClientApplication>> { continuation ->
                // The sign-in stand-in (stubs/signin) takes the place of MSAL's client when app.signin.url is set.
                SignInStandIn.fromSettings(context)?.let { return@suspendCoroutine continuation.resume(it.right()) }
                // Passes the application context, so the long-lived client is not tied to a
                // shorter-lived context.
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    context.applicationContext,
                    R.raw.auth_config_b2c,
                    object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

                        override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                            Log.d("MSLoginApplication", "b2cApp created successfully")
                            client = application
                            continuation.resume(application.right())
                        }

                        // Creation errors become NotInitialized and leave client null, so the next
                        // call tries creation again.
                        override fun onError(exception: MsalException) {
                            Log.d("MSLoginApplication", "on error ${exception.message}")
                            continuation.resume(NotInitialized(exception).left())
                        }
                    },
                )
            }.bind().also { client = it }
        }
}

/**
 * One B2CUser per subject; its claims keep every account (one per B2C policy) of that user.
 */
private fun NonEmptyList<IAccount>.groupAccountsByUser(): NonEmptyList<B2CUser> =
    groupBy { it.claims?.get("sub") as? String ?: it.id }.values.map { accounts ->
        val claims = accounts.first().claims
        // subject falls back to the account id when sub is missing, matching the groupBy key.
        // name, email (the first entry of the emails claim list) and userName come from the
        // group's first account. The !! below holds because grouping a non-empty list always
        // yields at least one group.
        B2CUser(
            subject = claims?.get("sub") as? String ?: accounts.first().id,
            name = claims?.get("name") as? String,
            email = (claims?.get("emails") as? List<*>)?.firstOrNull() as? String,
            userName = accounts.first().username,
        ).apply { this.claims.addAll(accounts) }
    }.toNonEmptyListOrNull()!!
