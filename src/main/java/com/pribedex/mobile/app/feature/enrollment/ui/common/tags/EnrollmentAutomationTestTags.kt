package com.pribedex.mobile.app.feature.enrollment.ui.common.tags

/**
 * Enrollment-domain automation test tags.
 */
object EnrollmentAutomationTestTags
