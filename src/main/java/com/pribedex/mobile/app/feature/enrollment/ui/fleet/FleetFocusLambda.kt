/*
 * Provides function objects for animated content transitions and keyboard actions, chosen by id.
 * Ids 0 and 1 both return the validation state's content transform. Any other id clears focus.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

public class FleetFocusLambda(
	@JvmField val target: Any?,
	@JvmField val id: Int,
) : (Any?) -> Any? {

	override fun invoke(
		arg: Any?,
	): Any? {
		return when (id) {
			0 -> {
				// Ids 0 and 1 have the same body, and the scope argument is only type-checked.
				val state = target as EnrollmentFleetDotValidationState
				arg as AnimatedContentTransitionScope<*>
				state.contentTransform
			}
			1 -> {
				val state = target as EnrollmentFleetDotValidationState
				arg as AnimatedContentTransitionScope<*>
				state.contentTransform
			}
			else -> {
				val focusManager = target as FocusManager
				arg as KeyboardActionScope
				// Passing false means the clear is not forced.
				focusManager.clearFocus(false)
				Unit
			}
		}
	}
}
