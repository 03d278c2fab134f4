package com.pribedex.mobile.android.ui.common.navigation

/**
 * A navigation step that a destination hands to its screen, run when the screen is done.
 */
typealias NavigationAction = () -> Unit
