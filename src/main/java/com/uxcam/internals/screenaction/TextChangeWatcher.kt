/*
 * Records on a screen action that its text field was edited, by registering as that field's
 * TextWatcher.
 */
package com.uxcam.internals.screenaction

import android.text.Editable
import android.text.TextWatcher
import com.uxcam.screenaction.models.ScreenAction

class TextChangeWatcher(val action: ScreenAction) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Sets the same flag again on every edit.
        action.addProperty(true, "text_changed")
    }
}
