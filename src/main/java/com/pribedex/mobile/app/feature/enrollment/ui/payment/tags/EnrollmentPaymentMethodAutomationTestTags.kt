/*
 * Declares an empty internal singleton object with no members or state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment.tags

internal object EnrollmentPaymentMethodAutomationTestTags
