package com.pribedex.mobile.app.libs.designsystem.theme

/**
 * Has no members; it only reserves this name in the theme package.
 */
object TextFieldSize
