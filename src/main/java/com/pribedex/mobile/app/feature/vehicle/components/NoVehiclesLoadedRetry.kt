/*
 * Shows a centered error or empty-state panel for the vehicle list. Its single button either
 * retries loading or, once the retries are used up and there is no error, logs the user out and
 * restarts the app. NoVehiclesLoadedRetry derives one flag from isError and retryCount, and that
 * flag picks the subtitle, the button label and the action a click runs. The logout path gets its
 * use case through a Hilt entry point on the application context rather than through injection.
 * Every click records a button analytics event before it acts.
 */
package com.pribedex.mobile.app.feature.vehicle.components

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.usecases.LogOutUserUseCase
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.extensions.getLaunchIntent
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Hilt entry point in the singleton component, so code that is not an injection target can fetch
 * LogOutUserUseCase through EntryPointAccessors.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LogOutUserEntryPoint {
    fun logOutUserUseCase(): LogOutUserUseCase
}

/**
 * Logs the user out, then restarts the app from its launch activity, as the profile screen does.
 */
private fun Context.logoutUser() {
    // Resolved from the application behind any Context, so the composition's LocalContext is
    // enough to reach it.
    val logOutUser = EntryPointAccessors.fromApplication(this, LogOutUserEntryPoint::class.java).logOutUserUseCase()
    // The coroutine runs on the main dispatcher, and the restart intent is only sent after
    // logOutUser() returns.
    MainScope().launch {
        logOutUser()
        // makeRestartActivityTask builds an intent that clears the current task and starts the
        // given component as its new root. The component is taken from getLaunchIntent() and may
        // be null.
        startActivity(Intent.makeRestartActivityTask(getLaunchIntent()?.component))
        // Ends the process once the restart has been requested, so the relaunched activity starts
        // with no in-memory state left from this session.
        Runtime.getRuntime().exit(0)
    }
}

/**
 * Once retryCount reaches this value and there is no error, the button stops retrying and offers
 * logout.
 */
const val MAX_RETRY_COUNT = 3

@Composable
fun NoVehiclesLoadedRetry(
    isError: Boolean,
    retryCount: Int,
    onRetry: () -> Unit = {}
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current
    // The flag does not disable the button; it only chooses retry or logout. With isError false,
    // retryCount 2 gives 2 < 3, so retry is offered, while retryCount 3 gives false, so logout is
    // offered. When isError is true, retry is offered whatever the count.
    val isBtnEnable = isError || retryCount < MAX_RETRY_COUNT
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(48.dp)
            .testTag("NoVehiclesLoadedRetry")
    ) {
        // Centered content
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = "",
                modifier = Modifier.size(24.dp, 24.dp)
            )

            // The title depends only on isError, while the subtitle and button below also depend
            // on the retry count.
            val title = if (isError) {
                stringResource(R.string.some_thing_went_wrong)
            } else {
                stringResource(R.string.no_vehicles_loaded)
            }
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 10.dp, horizontal = 0.dp),
                color = PrePassTheme.colors.standard.onBackground,
                fontSize = 20.sp,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )

            // There are three cases: the error description, the no-vehicles description once
            // retries are exhausted, or an empty string while retries remain.
            val subTitle = if (isError) {
                stringResource(R.string.something_went_wrong_description)
            } else if (!isBtnEnable) {
                stringResource(R.string.no_vehicles_loaded_description)
            } else {
                ""
            }

            // An empty subtitle is skipped, so no blank Text takes space between the title and the
            // 20dp spacer.
            if (subTitle.isNotEmpty()) {
                Text(
                    text = subTitle,
                    fontSize = 14.sp,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    color = PrePassTheme.colors.standard.onBackground,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Horizontal button row at bottom
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                val btnTitle = if (isBtnEnable) {
                    stringResource(R.string.retry)
                } else {
                    stringResource(R.string.logout)
                }
                // Every value the lambda captures is a key, so the click handler is rebuilt
                // whenever any of them changes instead of keeping an old flag, label or callback.
                val analyticsActions = remember(
                    analyticsHelper,
                    btnTitle,
                    isBtnEnable,
                    onRetry,
                    context
                ) {
                    {
                        if (isBtnEnable) {
                            // Both branches send the same event with the current label, so the
                            // recorded event tells retry and logout apart only through btnTitle.
                            analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, btnTitle, "no_vehicles_screen"))
                            onRetry()
                        } else {
                            analyticsHelper.trackUxEvent(
                                CommonUxEvent.ButtonEvent(12, btnTitle, "no_vehicles_screen")
                            )
                            // The logout branch never calls onRetry.
                            context.logoutUser()
                        }
                    }
                }

                PrePassButton(
                    modifier = Modifier
                        .height(48.dp)
                        .width(135.dp),
                    onClick = analyticsActions
                ) {
                    Text(
                        text = btnTitle,
                    )
                }
            }
        }
    }
}
