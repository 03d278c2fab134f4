package com.pribedex.mobile.app.core.data.session.b2c

/**
 * Azure AD B2C settings of the sign-in: the authorities match res/raw/auth_config_b2c.json, which
 * MSAL is created from.
 */
internal object B2CConfiguration {
    private const val AUTHORITY_BASE = "https://localhost/tfp/prepass-local/"

    val policyNames = listOf("b2c_1a_v2_signup_signin", "b2c_1a_v2_signin_fleet", "B2C_1A_V2_INVITATION")

    val signUpSignInUrl = AUTHORITY_BASE + policyNames[0] + "/"
    val signInFleetUrl = AUTHORITY_BASE + policyNames[1] + "/"
    val invitationUrl = AUTHORITY_BASE + policyNames[2] + "/"

    // The app's own client id as scope asks B2C for an access token to the app itself.
    val scopes = listOf("00000000-0000-0000-0000-000000000001")
}
