/*
 * Creates the pricing state once and keeps it in step with the arguments on each recomposition.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import arrow.core.NonEmptyList

import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.core.ui.state.LCE

@Composable
fun rememberEnrollmentPricingState(
  selectedOfferingId: EnrollmentOfferingId?,
  offeringsState: LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>
): EnrollmentPricingState {
  // With no keys, the instance is built only once. Later argument values reach it only through the
  // two also blocks, which write the selection and the transition target on every recomposition.
  return remember {
    EnrollmentPricingStateImpl(
      selectedOfferingId?.value,
      if (offeringsState is LCE.Loading) {
        null
      } else {
        offeringsState
      },
      fadeIn(tween(220, 90)) togetherWith fadeOut(tween(90)),
    )
  }
    .also { it.selectedOfferingIdState.value = selectedOfferingId }
    .also { it.transition.targetState = offeringsState }
}
