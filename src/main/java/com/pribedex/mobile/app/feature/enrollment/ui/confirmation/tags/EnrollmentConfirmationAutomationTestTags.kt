/*
 * Declares an empty class with no members, properties or behavior.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.tags

class EnrollmentConfirmationAutomationTestTags
