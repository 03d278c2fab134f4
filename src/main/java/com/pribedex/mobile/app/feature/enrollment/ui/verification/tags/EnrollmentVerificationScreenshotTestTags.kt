/*
 * Declares an empty internal class that only code in its own module can use.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.tags

internal class EnrollmentVerificationScreenshotTestTags
