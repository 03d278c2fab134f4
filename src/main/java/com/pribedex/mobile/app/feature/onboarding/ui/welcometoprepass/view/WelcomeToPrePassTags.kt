/*
 * Declares an internal class with no members, constructor parameters or state.
 */
package com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view

internal class WelcomeToPrePassTags
