package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.tags

/**
 * Test tags used in automated tests.
 */
object EnrollmentContactAutomationTestTags
