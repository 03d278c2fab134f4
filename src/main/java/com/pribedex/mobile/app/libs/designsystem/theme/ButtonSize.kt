package com.pribedex.mobile.app.libs.designsystem.theme

/** Allows a Button to be one of 2 widths. */
object ButtonSize {
    /**
     * Plain Float, not Dp; callers must convert, for example buttonHeight.dp.
     */
    val buttonHeight = 50f

    val smallButtonWidth = 250f
    val largeButtonWidth = 275f
}
