/*
 * Holds fixed composable lambdas that render the customer feedback banner and the user profile
 * view with canned states. Each profile variant is defined once and then reused by a companion
 * lambda that places it inside a Material Surface. The variants differ in TSP status, device data
 * and role. The last pair also wraps the user-admin variant in a runtime config provider.
 */
package com.pribedex.mobile.app.feature.profile.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pribedex.mobile.app.core.config.composition.LocalRuntimeConfigs
import com.pribedex.mobile.app.core.config.testing.TestRuntimeConfig
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData
import com.pribedex.mobile.app.core.domain.user.models.Role
import com.pribedex.mobile.app.feature.profile.state.UserInfoState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal object ComposableSingletons {
    /**
     * Receives RowScope so it can be passed directly as row content; the message comes from string
     * resources and is centred within its space.
     */
    public val bannerRowTextLambda: @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = stringResource(R.string.profile_customer_feedback_banner_message),
            style = PrePassTheme.typography.labelLarge,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Banner with all defaults, shown beside the expanded variant below.
     */
    public val bannerDefaultLambda: @Composable () -> Unit =
    @Composable {
        CustomerFeedbackBanner()
    }

    public val bannerCheckedLambda: @Composable () -> Unit =
    @Composable {
        // Same banner forced open with expanded set to true.
        CustomerFeedbackBanner(expanded = true)
    }

    /**
     * Non-TSP state with the device set to manufacturer Google, model Pixel 4; all other device and
     * sync fields keep their EMPTY values.
     */
    public val profileViewLambda: @Composable () -> Unit =
    @Composable {
        UserProfileView(
            state =
                UserInfoState(
                    isTspUser = false,
                ),
            data =
                DeviceInfoWithSyncData.EMPTY.copy(
                    deviceInfo =
                        DeviceInfo.EMPTY.copy(
                            manufacturer = "Google",
                            model = "Pixel 4",
                        ),
                ),
        )
    }

    public val surfaceWithProfileLambda: @Composable () -> Unit =
    @Composable {
        Surface {
            // Calls the shared lambda so the surfaced version shows exactly the same state and
            // device data as the bare one.
            ComposableSingletons.profileViewLambda()
        }
    }

    public val profileViewDefaultLambda: @Composable () -> Unit =
    @Composable {
        // Only isTspUser is set, so every other field of UserInfoState and the device data keep
        // their defaults.
        UserProfileView(
            state =
                UserInfoState(
                    isTspUser = true,
                ),
        )
    }

    public val surfaceWithDefaultLambda: @Composable () -> Unit =
    @Composable {
        Surface {
            ComposableSingletons.profileViewDefaultLambda()
        }
    }

    public val profileViewAdminLambda: @Composable () -> Unit =
    @Composable {
        // Admin and user-admin fixtures share name, email and TSP status and differ only in role.
        UserProfileView(
            state =
                UserInfoState(
                    isTspUser = false,
                    firstName = "Test",
                    lastName = "User",
                    userEmail = "TestUser@example.com",
                    role = Role.ADMIN,
                ),
        )
    }

    public val surfaceWithAdminLambda: @Composable () -> Unit =
    @Composable {
        Surface {
            ComposableSingletons.profileViewAdminLambda()
        }
    }

    public val profileViewUserAdminLambda: @Composable () -> Unit =
    @Composable {
        UserProfileView(
            state =
                UserInfoState(
                    isTspUser = false,
                    firstName = "Test",
                    lastName = "User",
                    userEmail = "TestUser@example.com",
                    role = Role.USERADMIN,
                ),
        )
    }

    public val runtimeConfigProviderLambda: @Composable () -> Unit =
    @Composable {
        // Created inside the composable without remember, so each recomposition builds a new test
        // config.
        val runtimeConfig = TestRuntimeConfig()

        // The map holds a single manage_account_url entry, mapped to the test config.
        CompositionLocalProvider(
            LocalRuntimeConfigs provides mapOf("manage_account_url" to runtimeConfig),
        ) {
            // Only the user-admin variant is placed under this provider; the admin variant
            // receives no config from here.
            ComposableSingletons.profileViewUserAdminLambda()
        }
    }

    public val surfaceWithRuntimeConfigLambda: @Composable () -> Unit =
    @Composable {
        Surface {
            // The Surface sits outside the provider, so its content receives both the surface
            // styling and the supplied runtime config.
            ComposableSingletons.runtimeConfigProviderLambda()
        }
    }
}
