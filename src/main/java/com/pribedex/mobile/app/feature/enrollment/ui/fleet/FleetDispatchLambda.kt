/*
 * One function object that runs one of thirty branches chosen by id. Each branch casts its
 * argument to the type that branch expects and then returns a value. Most branches return Unit. A
 * few return a value: a Content check on an LCE, the LCE itself, or an empty list. Others act on
 * their argument: setting an autofill content type, or setting navigation options.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.navigation.NavOptionsBuilder
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.registration.RegistrationActionLambda

/**
 * Lambda bodies selected by [id]; most of them only accept their argument and do nothing.
 */
public class FleetDispatchLambda(
	@JvmField val id: Int,
) : (Any?) -> Any? {

	/**
	 * A wrong argument type throws ClassCastException. A null argument also throws, except in
	 * branch 7.
	 */
	override fun invoke(
		arg: Any?,
	): Any? {
		return when (id) {
			0 -> {
				arg as String
				Unit
			}
			1 -> {
				arg as String
				Unit
			}
			2 -> {
				arg as String
				Unit
			}
			3 -> {
				arg as NavOptionsBuilder
				Unit
			}
			4 -> {
				// Returns a Boolean, true only for LCE.Content, so this branch works as a
				// predicate.
				val lce = arg as LCE<*, *>
				lce is LCE.Content
			}
			5 -> {
				arg as NavOptionsBuilder
				Unit
			}
			6 -> {
				val receiver = arg as SemanticsPropertyReceiver
				// Marks the semantics node as a birth-date day field for autofill.
				receiver.contentType = ContentType.BirthDateDay
				Unit
			}
			// The nullable cast lets null through, and the argument is returned unchanged.
			7 -> arg as LCE<*, *>?
			8 -> {
				arg as Address
				Unit
			}
			9 -> {
				arg as PaymentMethod
				Unit
			}
			10 -> {
				arg as Address
				// Branches 10 and 18 return a fresh empty list for any address.
				emptyList<Any>()
			}
			11 -> {
				arg as Address
				Unit
			}
			12 -> {
				arg as PaymentMethod
				Unit
			}
			13 -> {
				arg as CreditCardInformation
				Unit
			}
			14 -> {
				arg as CreditCardInformation
				Unit
			}
			15 -> {
				arg as BankAccountInformation
				Unit
			}
			16 -> {
				arg as PaymentMethod
				Unit
			}
			17 -> {
				arg as PaymentMethod
				Unit
			}
			18 -> {
				arg as Address
				emptyList<Any>()
			}
			19 -> {
				arg as Address
				Unit
			}
			20 -> {
				arg as NavOptionsBuilder
				Unit
			}
			21 -> {
				arg as PaymentMethod
				Unit
			}
			22 -> {
				arg as Address
				Unit
			}
			23 -> {
				arg as CreditCardInformation
				Unit
			}
			24 -> {
				arg as BankAccountInformation
				Unit
			}
			25 -> {
				arg as CreditCardInformation
				Unit
			}
			26 -> {
				arg as BankAccountInformation
				Unit
			}
			27 -> {
				arg as NavOptionsBuilder
				Unit
			}
			28 -> {
				val builder = arg as NavOptionsBuilder
				// Navigating with this builder will not stack a second copy of a destination that
				// is already on top.
				builder.launchSingleTop = true
				Unit
			}
			else -> {
				val builder = arg as NavOptionsBuilder
				// Any id outside 0 to 28 pops the back stack up to the landing screen route, and
				// RegistrationActionLambda(0) configures that pop.
				builder.popUpTo(Screen.LandingScreen.route, RegistrationActionLambda(0))
				Unit
			}
		}
	}
}
