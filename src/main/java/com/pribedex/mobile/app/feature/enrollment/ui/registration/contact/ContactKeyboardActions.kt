/*
 * Keyboard action that moves focus one field down and then passes the field's current value to
 * onSubmit, rewrapped as a domain type picked by kind. A kind of 0 gives Email, 1 gives
 * FamilyName, and any other number gives GivenName. A null field value is submitted as a wrapper
 * around an empty string.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName

class ContactKeyboardActions(
  private val focusManager: FocusManager,
  private val onSubmit: (Any) -> Unit,
  private val fieldState: FormFieldState<*, *, *>,
  private val kind: Int,
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    when (kind) {
      0 -> {
        focusManager.moveFocus(FocusDirection.Down)
        // The cast requires that fieldState holds the type matching kind (or null). Any other type
        // throws a ClassCastException before onSubmit runs.
        onSubmit(Email((fieldState.value as Email?)?.value ?: ""))
      }
      1 -> {
        focusManager.moveFocus(FocusDirection.Down)
        onSubmit(FamilyName((fieldState.value as FamilyName?)?.value ?: ""))
      }
      else -> {
        focusManager.moveFocus(FocusDirection.Down)
        onSubmit(GivenName((fieldState.value as GivenName?)?.value ?: ""))
      }
    }
  }
}
