/*
 * Declares an empty class with no members or body.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.tags

class EnrollmentCompanyDetailsScreenshotTestTags
