/*
 * Module-internal object for automation test tags; as written, it declares no members.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password.tags

internal object EnrollmentPasswordAutomationTestTags
