package com.pribedex.mobile.app.feature.enrollment.ui.common

/**
 * Argument key that the back-aware transitions read as a Boolean flag.
 */
internal const val STEP_PARAMETERS = "onBack"
