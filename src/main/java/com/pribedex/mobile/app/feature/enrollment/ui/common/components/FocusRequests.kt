package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.ui.focus.FocusRequester

/** Moves focus to [focusRequester]'s node; for Java callers, which can't reach the mangled requestFocus. */
fun requestFocusOf(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
