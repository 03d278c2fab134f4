package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.tags

/**
 * Test tags used in screenshot tests.
 */
object EnrollmentContactScreenshotTestTags
