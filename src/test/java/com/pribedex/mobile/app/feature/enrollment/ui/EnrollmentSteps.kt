package com.pribedex.mobile.app.feature.enrollment.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.Ui
import org.robolectric.android.controller.ActivityController

/**
 * The enrollment steps as a user takes them, for the tests of later steps: each leaves the app on the next step's
 * screen. Enrollment is switched on through remote config (cleared again by [finish]).
 */
internal object EnrollmentSteps {
    /** Opens the app with enrollment switched on and taps "Sign up" on the landing screen. */
    fun signUp(): ActivityController<MainActivity> {
        Ui.remoteConfig("enrollment_enabled" to "true")
        val activity = Ui.launch()
        Ui.click(text = "Sign up")
        return activity
    }

    /** Waits until the step's Next button is enabled and taps it. */
    fun next() {
        Ui.waitUntil("Next enabled") { Ui.find(tag = "next_button")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        Ui.click(tag = "next_button")
    }

    /** Pricing: picks [plan] and goes on to the contact step. */
    fun choosePlan(plan: String = "Bypass Plus") {
        Ui.click(text = plan)
        next()
        Ui.waitFor(text = "Contact information")
    }

    /** Contact: enters a driver's contact details with [email] and goes on to the fleet step. */
    fun contact(email: String) {
        Ui.type("Doe", text = "Last name")
        Ui.type("Jane", text = "First name")
        Ui.type(email, text = "Email")
        Ui.type("5125550100", text = "Phone number")
        next()
        Ui.waitFor(text = "DOT #")
    }

    /**
     * Fleet: enters [dot] (focus on the field, then away, which looks the number up), waits for its carrier, picks
     * [travel] ("Interstate" or "Local") and a fleet of 3 and goes on to the verification step.
     */
    fun fleet(dot: String, carrier: String = "Lone Star Logistics", travel: String = "Interstate") {
        Ui.click(text = "DOT #")
        Ui.type(dot, text = "DOT #")
        Ui.click(text = travel)
        Ui.type("3", text = "Fleet Size")
        Ui.waitFor(text = carrier)
        next()
        Ui.waitFor(text = "Verify your")
    }

    /** Verification: has a code sent by "Text message" for [email]'s enrollment, enters it and goes on to the password. */
    fun verify(email: String) {
        Ui.click(text = "Text message")
        next()
        Ui.waitUntil("a code sent") { Backend.sentCode(email) != null }
        Ui.type(Backend.sentCode(email)!!, tag = "enrollment_verification_code_text_field")
        next()
        Ui.waitFor(text = "Create a password")
    }

    /**
     * Password: creates the account with [password]; the flow's sign-in (the sign-in stand-in, as [email]) follows
     * and the company details step opens.
     */
    fun password(email: String, password: String) {
        System.setProperty("app.signin.username", email)
        System.setProperty("app.signin.password", password)
        Ui.type(password, text = "Password")
        next()
        Ui.waitFor(text = "Confirm your information", seconds = 30)
    }

    /** Company details: keeps the details prefilled from the DOT lookup (a local fleet needs no IFTA) and goes on to its vehicles. */
    fun companyDetails() {
        Ui.waitFor(text = "100 Commerce St")
        next()
        Ui.waitFor(text = "Your vehicles")
    }

    fun finish() = Ui.remoteConfig()
}
