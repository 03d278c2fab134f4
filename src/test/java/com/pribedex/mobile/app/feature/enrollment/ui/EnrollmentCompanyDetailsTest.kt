package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.android.appDatabase
import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.data.common.dtos.E164PhoneNumber
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The company details come prefilled from the DOT lookup, the interstate fleet's IFTA licence is picked from
 * the ones the lookup listed (shown in the app's date form), and both are saved at the backend before the vehicles
 * step (for an interstate DOT owner, the import of its registered vehicles). The lookup replaces this enrollment's
 * IFTA licences alone: another enrollment's stored licence stays.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentCompanyDetailsTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `the carrier's address is prefilled and saved with the IFTA licence picked from the DOT lookup`() {
        val email = "jane.company@example.com"
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        val other = UUID.randomUUID()
        val db = appDatabase()
        runBlocking {
            db.enrollmentDao().upsertEnrollment(DBEnrollment(other, null, "Sam", "Roe", Email("sam.roe@example.com"),
                E164PhoneNumber(Phonenumber.PhoneNumber().setCountryCode(1).setNationalNumber(5125550199L)),
                false, false, false, false, "", false))
            db.enrollmentDotDao().upsert(DBEnrollmentIfta(0, other, "OK-IFTA-1", "OK", "2027-12-31", true, null))
        }
        EnrollmentSteps.fleet("1234567", travel = "Interstate")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Company2024")

        Ui.waitFor(text = "100 Commerce St")
        Ui.click(tag = "add_ifta")
        Ui.click(text = "TX 12/31/2026")
        Ui.click(tag = "save_ifta_list")
        EnrollmentSteps.next("_enrollment_next_button")
        Ui.waitFor(text = "Import vehicles", seconds = 30)

        val company = Backend.enrollment(email)!!["company"].orEmpty()
        assertTrue(company, company.contains("100 Commerce St") && company.contains("78701") && company.contains("\"number\":\"TX-IFTA-55501\""))
        assertTrue(runBlocking { db.enrollmentDotDao().observeIftas(other).first() }.any { it.number == "OK-IFTA-1" })
    }
}
