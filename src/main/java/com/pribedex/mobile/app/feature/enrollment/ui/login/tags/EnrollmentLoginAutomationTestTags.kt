package com.pribedex.mobile.app.feature.enrollment.ui.login.tags

// Automation Tests
object EnrollmentLoginAutomationTestTags {
}
