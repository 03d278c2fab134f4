package com.pribedex.mobile.app.feature.enrollment.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.Ui
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    fun next(tag: String = "next_button") {
        Ui.waitUntil("Next enabled") { Ui.find(tag = tag)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        Ui.click(tag = tag)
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

    /** Company details (interstate fleet): adds the fleet's IFTA licence (number, Texas, expiry, photo) and goes on to its vehicles. */
    fun companyDetailsWithIfta(activity: Activity) {
        Ui.waitFor(text = "100 Commerce St")
        Ui.click(tag = "add_ifta")
        Ui.type("TX-IFTA-55501", text = "IFTA number")
        press(tag = "ifta_state_field")
        pickState("Texas")
        Ui.type("1231" + (java.time.Year.now().value + 1), text = "IFTA expiration date")
        Ui.click(text = "Photo of IFTA license")
        pickDocument(activity, "ifta.png")
        next("company_details_add_ifta_button")
        next("_enrollment_next_button")
    }

    /**
     * Presses the field named by [text] or [tag] as a finger does, for the read-only fields that open a picker on a
     * completed press, which a semantics click doesn't make: the press and its release go to the field's own
     * interaction source (the enrollment sheets that hold such fields were laid out below the 470dp test screen).
     */
    fun press(text: String? = null, tag: String? = null) {
        val field = generateSequence(Ui.waitFor(text = text, tag = tag)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val source = field.layoutInfo.getModifierInfo().firstNotNullOf { info ->
            generateSequence<Class<*>>(info.modifier.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .firstOrNull { MutableInteractionSource::class.java.isAssignableFrom(it.type) }
                ?.apply { isAccessible = true }?.get(info.modifier) as MutableInteractionSource?
        }
        val press = PressInteraction.Press(Offset.Zero)
        source.tryEmit(press)
        Ui.idle(100)
        source.tryEmit(PressInteraction.Release(press))
        Ui.idle()
    }

    /** Picks [state] in the open states dialog, scrolling its list until the state shows. */
    fun pickState(state: String) {
        Ui.waitUntil("state $state in the list") {
            Ui.find(text = state) != null ||
                run { Ui.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f); false }
        }
        Ui.clickExact(state)
    }

    /** Answers the document picker that [activity] opened with a small picture named [name]. */
    fun pickDocument(activity: Activity, name: String) {
        val app = RuntimeEnvironment.getApplication()
        val picker = generateSequence { shadowOf(app).nextStartedActivity }.last()
        val document = Uri.parse("content://com.android.providers.media.documents/document/$name")
        shadowOf(app.contentResolver).registerInputStreamSupplier(document) { byteArrayOf(1, 2, 3).inputStream() }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(document))
        Ui.idle()
    }

    /**
     * Your vehicles (local fleet): adds a vehicle with [vin], [vehicleId] and Texas [plate], registered until the end
     * of next year, with a registration photo, and waits until it is listed.
     */
    fun addVehicle(activity: Activity, vin: String, vehicleId: String, plate: String) {
        Ui.click(text = "Add vehicle")
        // Focus moves from field to field as a user's taps move it: the VIN is looked up when its field loses focus.
        // The VIN and plate fields are found by tag: the listed vehicles show "VIN: " and "Plate: " too.
        Ui.click(tag = "vin_text_field")
        Ui.type(vin, tag = "vin_text_field")
        Ui.click(text = "Vehicle ID")
        Ui.type(vehicleId, text = "Vehicle ID")
        Ui.click(text = "Declared Weight")
        Ui.type("52000", text = "Declared Weight")
        Ui.click(tag = "plate_text_field")
        Ui.type(plate, tag = "plate_text_field")
        press("What state is it registered to")
        pickState("Texas")
        Ui.click(text = "Registration Expiration Date")
        Ui.type("1231" + (java.time.Year.now().value + 1), text = "Registration Expiration Date")
        Ui.click(text = "Registration Photo")
        pickDocument(activity, "registration.png")
        next("add_vehicle_next_button")
        Ui.waitFor(text = "VIN: $vin")
    }

    /** Payment: keeps the billing address (the company's), pays by card and goes on to the review. */
    fun payByCard() {
        Ui.waitFor(text = "100 Commerce St")
        Ui.type("4111111111111111", text = "Card number")
        Ui.type("Jane Doe", text = "Name on card")
        Ui.type("12" + (java.time.Year.now().value + 2) % 100, text = "Expiration date")
        Ui.type("123", text = "CVV")
        next()
        Ui.waitFor(text = "Review and sign up", seconds = 30)
    }

    fun finish() = Ui.remoteConfig()
}
