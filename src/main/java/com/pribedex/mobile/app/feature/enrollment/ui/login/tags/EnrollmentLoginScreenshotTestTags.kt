package com.pribedex.mobile.app.feature.enrollment.ui.login.tags

// Screenshot Tests
object EnrollmentLoginScreenshotTestTags {
}
