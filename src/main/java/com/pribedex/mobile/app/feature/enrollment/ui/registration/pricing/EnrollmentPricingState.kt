/*
 * Read-only UI state for the pricing screen. It covers which offerings are available and which one
 * is chosen, plus the animation inputs used when the offerings load result changes.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable

import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.core.ui.state.LCE

import arrow.core.NonEmptyList

import java.util.UUID

@Stable
sealed interface EnrollmentPricingState {
  val offerings: List<EnrollmentOffering>

  /**
   * Null when no offering is selected.
   */
  val selectedOfferingId: UUID?

  val offeringName: String?

  val transitionState:
    MutableTransitionState<
      LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>?
    >

  val contentTransform: ContentTransform
}
