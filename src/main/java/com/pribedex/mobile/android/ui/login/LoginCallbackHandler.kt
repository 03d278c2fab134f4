/*
 * Bundles several unrelated one-argument callbacks into one class. The four captured values sit in
 * the fields first to fourth, and caseIndex picks which branch of invoke runs and how those fields
 * are cast. Each secondary constructor fixes a caseIndex (1, 2, 4 or 6) and places its arguments
 * in the fields that branch reads, while branches 0, 3 and 5 are reached only through the primary
 * constructor. The branches cover a login-provider click, image loading, an IFTA selection, a
 * phone submission, a permission re-check on resume and a push-notification permission result. If
 * caseIndex does not match the stored values, the branch's first cast throws a ClassCastException.
 */
package com.pribedex.mobile.android.ui.login

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pribedex.mobile.android.ui.login.analytics.trackLoginButtonClick
import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration
import com.pribedex.mobile.android.util.AnalyticsUtil
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.util.getActivity
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.ui.fileselector.loadScaledBitmap
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuItemSelected
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.FormFieldState
import com.pribedex.mobile.app.feature.settings.ui.viewmodel.SettingsViewModel
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import com.pribedex.mobile.tsp.data.models.local.TspRequiredPermissions

/**
 * The fields are named by position, not by meaning, and each branch casts them to its own types,
 * so the same field holds a Context in one case and a lambda or a state in another. Any caseIndex
 * outside 0 to 5 runs the last branch.
 */
class LoginCallbackHandler(
    val second: Any?,
    val first: Any?,
    val fourth: Any?,
    val third: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Selects branch 1. The primary constructor receives second before first, so the parameter
     * order here does not match the stored order.
     */
    constructor(
        first: Context,
        second: (Uri?) -> Unit,
        third: MutableState<Boolean>,
        fourth: MutableState<Bitmap?>
    ) : this(second, first, fourth, third, 1)

    /**
     * Selects branch 4, with the lifecycle owner in second, the context in first and the
     * permission state in third.
     */
    constructor(
        second: LifecycleOwner,
        fourth: SettingsViewModel,
        first: Context,
        third: MutableState<TspRequiredPermissions>
    ) : this(second, first, fourth, third, 4)

    /**
     * Selects branch 2: analytics in second, the selection callback in first, the loading flag in
     * third and the modal flag in fourth.
     */
    constructor(
        second: AnalyticsHelper,
        first: (IftaDetails) -> Unit,
        third: MutableState<Boolean>,
        fourth: MutableState<Boolean>
    ) : this(second, first, fourth, third, 2)

    /**
     * Selects the last branch, because no explicit case matches 6.
     */
    constructor(
        first: ArrayList<Permissions>,
        fourth: Function1<Permissions, Unit>,
        second: AnalyticsHelper,
        third: MutableState<TspRequiredPermissions>
    ) : this(second, first, fourth, third, 6)

    override fun invoke(obj: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val analytics = second as AnalyticsHelper
                val context = first as Context
                val loginViewModel = fourth as LoginViewModel
                val overlayConfiguration = third as MutableState<LoginOverlayConfiguration?>

                (obj as Eld).also {
                    // This is tracked before the branching, so every provider click is logged,
                    // including the clicks that only open an overlay.
                    analytics.trackLoginButtonClick(context, it)

                    // ELEOS and GEOTAB only set the overlay state. Every other provider goes
                    // straight to displayLoginUi.
                    when (it) {
                        Eld.ELEOS ->
                            overlayConfiguration.value = LoginOverlayConfiguration.ELEOS
                        Eld.GEOTAB ->
                            overlayConfiguration.value = LoginOverlayConfiguration.GEOTAB
                        else -> {
                            val activity = context.getActivity()
                            loginViewModel.displayLoginUi(
                                activity,
                                it
                            )
                        }
                    }
                }

                Unit
            }
            1 -> {
                val context = first as Context
                val isLoadingImageBitmap = second as (Uri?) -> Unit
                val loadingImageBitmap = third as MutableState<Boolean>
                val imageBitmap = fourth as MutableState<Bitmap?>

                (obj as Uri?).also {
                    // The flag is raised and cleared within this same call, around the
                    // scaled-bitmap load.
                    loadingImageBitmap.value = true
                    // A null Uri stores null and clears any earlier bitmap.
                    imageBitmap.value = it?.let { loadScaledBitmap(context, it) }
                    loadingImageBitmap.value = false
                    // This runs last, so the callback sees the bitmap state already updated. It
                    // receives the Uri even when that Uri is null.
                    isLoadingImageBitmap.invoke(it)
                }

                Unit
            }
            2 -> {
                val analytics = second as AnalyticsHelper
                val onIftaSelected = first as (IftaDetails) -> Unit
                val loading = third as MutableState<Boolean>
                val showIftaModal = fourth as MutableState<Boolean>

                // Loading is cleared before the null check, so a null selection also ends loading
                // but leaves the modal open.
                loading.value = false

                (obj as IftaDetails?)?.apply {
                    // Only a non-null selection is tracked, forwarded and closes the modal.
                    analytics.trackMenuItemSelected("ifta")
                    onIftaSelected(this)
                    showIftaModal.value = false
                }

                Unit
            }
            3 -> {
                val focusManager = first as FocusManager
                val keyboardController = second as SoftwareKeyboardController?
                val onSubmit = third as (phoneNumberInput: PhoneNumberInput) -> Unit
                val phoneNumber = fourth as FormFieldState<*, PhoneNumberInput?, *>

                // The keyboard is hidden and focus is cleared before submitting. A null controller
                // just skips the hiding.
                keyboardController?.hide()

                focusManager.clearFocus()

                // A null field value submits an empty national number instead of skipping the
                // submit.
                val number = phoneNumber.value?.nationalPhoneNumberInput.orEmpty()

                // The country code is always 1, whatever the field holds.
                onSubmit(
                    PhoneNumberInput(
                        nationalPhoneNumberInput = number,
                        countryCode = 1
                    )
                )

                Unit
            }
            4 -> {
                val lifecycleOwner = second as LifecycleOwner
                val viewModel = fourth as SettingsViewModel
                val context = first as Context
                val registration = third as MutableState<TspRequiredPermissions>

                // Each resume re-reads the system settings, so a change made outside the app while
                // it was paused shows up on return.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        // Example: if requestDrawOver is true and overlays are now allowed, it
                        // becomes false. A flag that is already false stays false, so this only
                        // ever clears flags.
                        Lifecycle.Event.ON_RESUME -> {
                            // A request stays only while its permission is still missing.
                            registration.value =
                                registration.value.copy(
                                    requestPushNotification = registration.value.requestPushNotification &&
                                        !NotificationManagerCompat.from(context).areNotificationsEnabled(),
                                    requestDrawOver = registration.value.requestDrawOver && !Settings.canDrawOverlays(context)
                                )
                        }
                        else -> {}
                    }
                }
                // The observer is registered when the effect starts. obj must be the
                // DisposableEffectScope, and the onDispose result is this branch's return value,
                // not Unit.
                lifecycleOwner.lifecycle.addObserver(observer)
                (obj as DisposableEffectScope).onDispose {
                    // Removing the observer on dispose stops it from writing to the state after
                    // the effect ends.
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            5 -> {
                val changeLoadSearch = second as (String) -> Unit
                val focusManager = first as FocusManager
                val keyboardController = fourth as (String) -> Unit
                val loadSearch = third as MutableState<String>

                // Both lambdas get the same current text, with a forced focus clear in between.
                changeLoadSearch(loadSearch.value)
                focusManager.clearFocus(true)
                keyboardController(loadSearch.value)

                Unit
            }
            else -> {
                val registration = first as ArrayList<Permissions>
                val analytics = second as AnalyticsHelper
                val permissions = third as MutableState<TspRequiredPermissions>
                val onDenied = fourth as Function1<Permissions, Unit>

                (obj as Boolean).also {
                    val hasPush = Permissions.PUSH_NOTIFICATION
                    // A denial is reported only when the list contains PUSH_NOTIFICATION. A denial
                    // without that entry changes nothing.
                    val hasPreviouslyDenied = registration.contains(hasPush)

                    if (!it && hasPreviouslyDenied) {
                        onDenied(hasPush)
                        AnalyticsUtil.trackPermissionResult(analytics, "notification_permission", "Denied")
                    } else if (it) {
                        // On a grant the push request flag is cleared, since !it is always false
                        // here.
                        permissions.value = permissions.value.copy(
                            requestPushNotification = !it
                        )
                    }
                }

                Unit
            }
        }
    }
}
