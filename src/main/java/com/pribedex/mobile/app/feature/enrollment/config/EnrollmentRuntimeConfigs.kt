/*
 * Declares an empty class with no members, state or behavior.
 */
package com.pribedex.mobile.app.feature.enrollment.config

class EnrollmentRuntimeConfigs
