/*
 * Keyboard action handler for the company-details text fields that moves focus to the next
 * focusable element when the keyboard action fires.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionClearFocus(
    private val focusManager: FocusManager,
    private val index: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Every branch calls moveFocus(Next), so any index, known or not, advances focus the same
        // way.
        when (index) {
            0 -> focusManager.moveFocus(FocusDirection.Next)
            1 -> focusManager.moveFocus(FocusDirection.Next)
            else -> focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
