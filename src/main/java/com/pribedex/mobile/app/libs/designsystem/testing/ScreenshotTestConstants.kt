/*
 * Declares ScreenshotTestConstants, a class with no members or behavior.
 */
package com.pribedex.mobile.app.libs.designsystem.testing

class ScreenshotTestConstants
