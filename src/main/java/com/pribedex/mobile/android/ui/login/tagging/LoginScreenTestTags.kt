/*
 * Declares an empty class with no members or body.
 */
package com.pribedex.mobile.android.ui.login.tagging

class LoginScreenTestTags
