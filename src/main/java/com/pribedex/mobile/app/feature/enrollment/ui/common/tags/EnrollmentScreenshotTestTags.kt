package com.pribedex.mobile.app.feature.enrollment.ui.common.tags

/**
 * Enrollment-domain screenshot test tags.
 */
object EnrollmentScreenshotTestTags
