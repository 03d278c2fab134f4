/*
 * Declares EnrollmentAnalyticsConstants, an empty class that defines no members or values.
 */
package com.pribedex.mobile.app.feature.enrollment.analytics

class EnrollmentAnalyticsConstants
