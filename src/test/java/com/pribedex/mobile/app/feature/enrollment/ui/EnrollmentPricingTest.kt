/*
 * Opens sign-up on the pricing step, checks the plan names and prices shown, and checks that Next
 * starts disabled until a plan is chosen.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The pricing step lists the backend's service offerings with their prices; picking one lets the user on. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentPricingTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `the plans and prices come from the backend and one must be picked`() {
        EnrollmentSteps.signUp()
        Ui.waitFor(text = "Bypass with safety alerts")
        val texts = Ui.texts()
        // A shown text may carry more after the expected words, so a prefix match counts too; the
        // failure message lists every text on screen.
        for (shown in listOf("Bypass Plus", "Weigh station bypass", "15.75", "22.50", "Toll payment", "5.00")) {
            assertTrue("$shown in $texts", texts.contains(shown) || texts.any { it.startsWith(shown) })
        }
        // The Disabled property is present only while the button is disabled, so a non-null value
        // means no plan is picked yet.
        assertNotNull(Ui.find(tag = "next_button")!!.config.getOrNull(SemanticsProperties.Disabled))
        EnrollmentSteps.choosePlan("Tolls")
    }
}
