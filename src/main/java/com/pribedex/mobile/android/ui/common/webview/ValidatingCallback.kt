/*
 * Passes a single argument on to a callback, choosing the handling by an integer type code fixed
 * at construction. Most codes cast the argument to a String and forward it only when it passes a
 * length limit plus a character rule. Other codes forward a cast object or wrap the text in a
 * domain model first. The last branch handles a Throwable and returns the callback's result only
 * when the messages match.
 */
package com.pribedex.mobile.android.ui.common.webview

import android.text.TextUtils
import android.webkit.WebView

import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.libs.utility.extensions.isValidPostalCode

/**
 * Passes its argument on to [callback] in the way selected by [type]; text inputs are
 * only passed on when they pass that type's validation.
 */
public class ValidatingCallback(
  private val type: Int,
  private val callback: (Any?) -> Any?,
) : (Any?) -> Any? {

  /**
   * Returns Unit for every numbered code, whether the input was forwarded or dropped. Only the
   * fallback branch returns anything else. A value of the wrong type for the code throws
   * ClassCastException from the cast.
   */
  override fun invoke(obj: Any?): Any? {
    when (type) {
      0 -> {
        val webView = obj as WebView
        callback.invoke(webView)
        webView.contentHeight
      }
      1 -> callback.invoke(obj as NavGraph.NavBarNavGraph)
      // Example: "ab 12" passes, while "a-b" fails the pattern and is not blank, so it is dropped
      // silently.
      2 -> if ((obj as String).length <= 250 && (obj.matches(Regex("^[a-zA-Z0-9 ]+\$")) || obj.isBlank())) {
        callback.invoke(obj)
      }
      3 -> if ((obj as String).length <= 7 && obj.isValidPostalCode()) {
        callback.invoke(obj)
      }
      4 -> if ((obj as String).length <= 80 && (obj.matches(Regex("^[a-zA-Z0-9 '\\-]+\$")) || obj.isBlank())) {
        callback.invoke(obj)
      }
      // Example: "12345" is forwarded, while "12a" and the ten-digit "1234567890" are both
      // dropped.
      5 -> if ((TextUtils.isDigitsOnly(obj as String) || obj.isBlank()) && (obj.length <= 9)) {
        callback.invoke(obj)
      }
      6 -> {
        val text = obj as String
        // isLetterOrDigit also accepts non-ASCII letters, unlike the regex branches. Example:
        // "AB-12 3" is forwarded, while "AB_12" is rejected.
        if (text.length <= 17 && text.all { it.isLetterOrDigit() || it == ' ' || it == '-' }) {
          callback.invoke(text)
        } else {
          // A blank string that fails the length or character test still reaches the callback
          // below.
          if (text.isNotBlank()) {
            return Unit
          }

          callback.invoke(text)
        }
      }
      7 -> {
        val text = obj as String
        if (text.length <= 17 && text.all { it.isLetterOrDigit() || it == ' ' || it == '-' }) {
          callback.invoke(text)
        } else {
          if (text.isNotBlank()) {
            return Unit
          }

          callback.invoke(text)
        }
      }
      8 -> if ((TextUtils.isDigitsOnly(obj as String) || obj.isBlank()) && (obj.length <= 9)) {
        callback.invoke(obj)
      }
      9 -> {
        val trimmedString = (obj as String).trim()
        // The trimmed text must start with a letter and be 1 to 50 characters long, but the
        // untrimmed obj is what gets forwarded. Example: "  Ann " passes and the callback receives
        // "  Ann ".
        if (trimmedString.matches(Regex("^[a-zA-Z][a-zA-Z-'. ]{0,49}\$")) || obj.isBlank()) {
          callback.invoke(obj)
        }
      }
      10 -> if ((TextUtils.isDigitsOnly(obj as String) || obj.isBlank()) && (obj.length <= 4)) {
        callback.invoke(obj)
      }
      11 -> if ((TextUtils.isDigitsOnly(obj as String) || obj.isBlank()) && (obj.length <= 4)) {
        callback.invoke(obj)
      }
      12 -> if ((TextUtils.isDigitsOnly(obj as String) || obj.isBlank()) && (obj.length <= 19)) {
        callback.invoke(obj)
      }
      13 -> if ((obj as String).length <= 80 && (obj.matches(Regex("^[a-zA-Z0-9 '\\-]+\$")) || obj.isBlank())) {
        callback.invoke(obj)
      }
      14 -> if ((obj as String).length <= 160) {
        callback.invoke(obj)
      }
      // Any string of up to 250 characters that contains a space passes, whatever its other
      // characters. Example: "a#b c" is forwarded, while "a#b" is dropped.
      15 -> if (
        (obj as String).length <= 250 &&
        (obj.matches(Regex("^[a-zA-Z0-9]+\$")) || obj.isBlank() || obj.contains(" "))

      ) {
        callback.invoke(obj)
      }
      16 -> if ((obj as String).length <= 7 && obj.isValidPostalCode()) {
        callback.invoke(obj)
      }
      17 -> callback.invoke(obj as PaymentMethod)
      18 -> callback.invoke(Email(obj as String))
      19 -> {
        val textFieldValue = obj as String
        // substring(0..49) is inclusive, so it keeps the first 50 characters. A 60-character input
        // arrives as 50 characters.
        val name = if (textFieldValue.length >= 50) textFieldValue.substring(0..49) else textFieldValue
        callback.invoke(FamilyName(name))
      }
      20 -> {
        val textFieldValue = obj as String
        val name = if (textFieldValue.length >= 50) textFieldValue.substring(0..49) else textFieldValue
        callback.invoke(GivenName(name))
      }
      21 -> {
        val textFieldValue = obj as String
        // Keep only the digits, at most ten of them
        val digits = Regex("[^0-9]").replace(textFieldValue, "")
        // Example: "(555) 123-4567 x89" reduces to "555123456789" and is cut to "5551234567".
        val number = if (digits.length >= 10) digits.substring(0..9) else digits
        callback.invoke(PhoneNumberInput(number, 1))
      }
      // Unlike the other digit branches, this one has no length limit.
      22 -> if (TextUtils.isDigitsOnly(obj as String) || obj.isBlank()) {
        callback.invoke(obj)
      }
      23 -> callback.invoke(obj as EnrollmentVerificationMethod)
      24 -> callback.invoke(obj as Boolean)
      else -> {
        // Builds an exception copy and accepts it only if it keeps the original message
        val exception = obj as Throwable
        // Any exception thrown by the callback or by the cast to Throwable makes the result null.
        return runCatching {
          val result = callback.invoke(exception) as Throwable
          // The result is kept if its message equals the original message or equals the original's
          // toString(). Example: "boom" against "boom" is kept, while "x" against "boom" gives
          // null.
          if (exception.message != result.message && result.message != exception.toString()) null else result
        }.getOrNull()
      }
    }
    return Unit
  }
}
