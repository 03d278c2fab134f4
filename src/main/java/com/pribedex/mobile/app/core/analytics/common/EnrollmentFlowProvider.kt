package com.pribedex.mobile.app.core.analytics.common

/**
 * Tells the analytics loggers whether the user is enrolled; Mixpanel only gets data then.
 */
interface EnrollmentFlowProvider {
    fun setEnrolled(enrolled: Boolean)

    fun isEnrolled(): Boolean
}
