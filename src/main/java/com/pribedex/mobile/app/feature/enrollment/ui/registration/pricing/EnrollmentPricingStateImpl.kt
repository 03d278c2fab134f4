/*
 * Compose-observable pricing state seeded from an initial selection and offerings load result. The
 * selection and the content transform are held in mutable state. The load result lives in a
 * MutableTransitionState whose target state drives the derived offerings list, so callers update
 * the offerings by setting targetState. offeringName is resolved by looking up the selected id in
 * the current offerings.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

import arrow.core.NonEmptyList

import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.core.ui.state.LCE

import java.util.UUID

@Stable
class EnrollmentPricingStateImpl(
  selectedOfferingId: UUID?,
  offeringsState: LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>?,
  contentTransform: ContentTransform,
) : EnrollmentPricingState {
  /**
   * Uses no animation: EnterTransition.None together with ExitTransition.None.
   */
  constructor(
    selectedOfferingId: UUID?,
    offeringsState: LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>?,
  ) : this(selectedOfferingId, offeringsState, EnterTransition.None togetherWith ExitTransition.None)

  /**
   * The initial current state is offeringsState, where null means no result yet. The remember
   * factory passes null for Loading.
   */
  val transition: MutableTransitionState<LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>?> =
    MutableTransitionState(offeringsState)

  val selectedOfferingIdState: MutableState<EnrollmentOfferingId?> =
    mutableStateOf(selectedOfferingId?.let(::EnrollmentOfferingId))

  private val offeringsState: State<List<EnrollmentOffering>> =
    derivedStateOf {
      // Reads targetState rather than currentState, so the list shows the newest result at once,
      // even while an animation is still leaving the old one. Loading, error and null all give an
      // empty list.
      when (val lce = transition.targetState) {
        is LCE.Content -> lce.value
        else -> emptyList()
      }
    }

  private val contentTransformState: MutableState<ContentTransform> = mutableStateOf(contentTransform)

  override val offerings: List<EnrollmentOffering>
    get() = offeringsState.value

  override val selectedOfferingId: UUID?
    get() {
      return selectedOfferingIdState.value?.value
    }

  override val offeringName: String?
    get() {
      // Null when nothing is selected or when the selected id is not among the offerings. For
      // example, while offerings is empty during loading, any selection yields null.
      return offerings.firstOrNull { it.id.value == selectedOfferingId }?.name
    }

  override val transitionState: MutableTransitionState<
    LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>?
  > = transition

  /**
   * Read through the state delegate, so composables that read it recompose whenever
   * contentTransformState changes.
   */
  override val contentTransform: ContentTransform by contentTransformState

}
