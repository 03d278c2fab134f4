/*
 * Bundles several small lambdas into one function-object class: the index given at construction
 * picks which branch every call runs. Each branch casts its argument to the receiver type it
 * needs, so a wrong type throws ClassCastException.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactRoute

/**
 * The index is fixed for the instance's lifetime. Indices 2 to 6, 11 to 28 and any value outside 0
 * to 28 do nothing and never touch the argument.
 */
class RegistrationActionLambda(private val index: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            // Makes the popUpTo target entry itself be removed too.
            0 -> (it as PopUpToBuilder).inclusive = true
            1 -> with(it as NavOptionsBuilder) {
                // The registration graph passes this when going back from contact to pricing, so
                // no contact entry stays beneath pricing, and single top stops a second pricing
                // copy from being stacked.
                popUpTo<EnrollmentContactRoute> { inclusive = true }
                launchSingleTop = true
            }
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            // Indices 7 to 10 tag a semantics node with an autofill content type: region, last
            // name, full name and national phone number.
            7 -> (it as SemanticsPropertyReceiver).contentType = ContentType.AddressRegion
            8 -> (it as SemanticsPropertyReceiver).contentType = ContentType.PersonLastName
            9 -> (it as SemanticsPropertyReceiver).contentType = ContentType.PersonFullName
            10 -> (it as SemanticsPropertyReceiver).contentType = ContentType.PhoneNumberNational
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
