/*
 * Holds one shared enrolled flag that starts false until setEnrolled changes it. AtomicBoolean
 * keeps reads and writes consistent across threads, and @Singleton makes every injection share the
 * flag.
 */
package com.pribedex.mobile.app.core.analytics.logger

import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultEnrollmentFlowProvider @Inject constructor() : EnrollmentFlowProvider {
    private val enrolled = AtomicBoolean(false)

    override fun setEnrolled(enrolled: Boolean) = this.enrolled.set(enrolled)

    override fun isEnrolled() = enrolled.get()
}
