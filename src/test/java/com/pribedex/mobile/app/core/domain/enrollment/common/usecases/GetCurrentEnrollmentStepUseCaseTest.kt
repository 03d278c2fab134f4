/*
 * Builds GetCurrentEnrollmentStepUseCase over three repositories made as reflection proxies, each
 * answering one method with a one-value flow. Varying the enrollment record, the verification
 * status and whether a session exists, it checks which step resolveCurrentStep returns. The
 * expected steps run fleet, verification, password, login, company details and confirmation, with
 * later progress overriding earlier gaps.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationStatus
import com.pribedex.mobile.app.core.domain.enrollment.verification.usecases.GetEnrollmentVerificationUseCase
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// Enrollment resumes at the screen after the last one the user finished.
class GetCurrentEnrollmentStepUseCaseTest {

    /**
     * Shared by the enrollment and the verification record, so the verification belongs to this
     * enrollment.
     */
    private val id = UUID.randomUUID()
    private val verificationId = UUID.randomUUID()
    /**
     * Contact filled in; no fleet info, no verification id and every progress flag false.
     */
    private val start = Enrollment(
        EnrollmentId(id), null, EnrollmentContact("Ana", "Diaz", Email("ana@fleet.example"), Phonenumber.PhoneNumber()),
        null, null, null, null, accountCreated = false, paymentSuccessful = false, confirmEnrollmentSuccessful = false, lastUpdated = "", autoPay = false,
    )

    // Answers the one repository call each collaborator makes here.
    private inline fun <reified T> answering(method: String, noinline answer: () -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == method) answer() else error("unexpected ${m.name}")
        } as T

    /**
     * Any call to a method other than the named one fails with "unexpected <name>", so the test
     * breaks if the use case reaches for another repository method.
     */
    private fun step(enrollment: Enrollment, signedIn: Boolean = false, verification: EnrollmentVerificationStatus? = null): EnrollmentStep {
        val useCase = GetCurrentEnrollmentStepUseCase(
            answering<EnrollmentRepository>("observeEnrollmentStatus") { flowOf(enrollment.right()) },
            GetEnrollmentVerificationUseCase(answering<EnrollmentVerificationRepository>("observeVerification") {
                // With no status the flow emits a Left; as the asserts show, that resolves the
                // same as PENDING.
                flowOf(verification?.let { EnrollmentVerification(verificationId, id, EnrollmentVerificationMethod.EMAIL, it, Date()).right() } ?: IllegalStateException().left())
            }),
            GetCurrentSessionUseCase(answering<SessionRepository>("observeSession") {
                // Not signed in is a Left of SessionTspError.
                flowOf<Either<SessionError, Session>>(if (signedIn) Session(UUID.randomUUID(), "t", Date(), TSPProviders.NONE, null).right() else SessionError.SessionTspError.left())
            }),
        )
        // A Left result makes getOrNull return null and the !! fail the test.
        return runBlocking { useCase.resolveCurrentStep(id) }.getOrNull()!!
    }

    @Test
    fun `the furthest finished step decides the screen to resume at`() {
        // Fleet info present and a verification id set; the base for the later cases.
        val verifying = start.copy(fleetInfo = EnrollmentFleetInformation.EMPTY, enrollmentVerificationId = EnrollmentVerificationId(verificationId))
        assertEquals(EnrollmentStep.FLEET, step(start))
        // Fleet info alone, with no verification id, moves on to VERIFICATION.
        assertEquals(EnrollmentStep.VERIFICATION, step(start.copy(fleetInfo = EnrollmentFleetInformation.EMPTY)))
        assertEquals(EnrollmentStep.VERIFICATION, step(verifying))
        assertEquals(EnrollmentStep.VERIFICATION, step(verifying, verification = EnrollmentVerificationStatus.PENDING))
        // Only a COMPLETED verification moves on to PASSWORD.
        assertEquals(EnrollmentStep.PASSWORD, step(verifying, verification = EnrollmentVerificationStatus.COMPLETED))
        // accountCreated outranks the verification, which is left unset here; with no session the
        // step is LOGIN.
        assertEquals(EnrollmentStep.LOGIN, step(verifying.copy(accountCreated = true)))
        assertEquals(EnrollmentStep.COMPANY_DETAILS, step(verifying.copy(accountCreated = true), signedIn = true))
        // paymentSuccessful with a session skips past COMPANY_DETAILS to CONFIRMATION.
        assertEquals(EnrollmentStep.CONFIRMATION, step(verifying.copy(accountCreated = true, paymentSuccessful = true), signedIn = true))
    }
}
