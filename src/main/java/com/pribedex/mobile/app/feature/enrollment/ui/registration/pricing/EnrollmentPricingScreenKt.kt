/*
 * Draws the enrollment pricing step, which lists the available offerings as radio rows showing
 * name, tags, description and a price with its currency symbol. EnrollmentPricingScreen reads the
 * offerings from pricingViewModel and the current choice from the activity-scoped
 * registrationViewModel, then merges both with rememberEnrollmentPricingState. It passes the
 * merged state through EnrollmentPricingView (the shared enrollment scaffold) and
 * EnrollmentPricingViewContent (the loading/content switch) down to one EnrollmentOfferingRow per
 * offering. A tap or a lone offering writes the offering's raw id into the registration view
 * model's savedStateHandle under "selected_enrollment_offering", and the row that is drawn as
 * selected comes from registrationState.selectedOfferingId. The previews build
 * EnrollmentPricingStateImpl directly, so none of the view models or effects run in them.
 */
@file:JvmName("EnrollmentPricingScreenKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentBackAnalyticsAction
import com.pribedex.mobile.android.ui.login.AnalyticsNavigationClick
import androidx.annotation.VisibleForTesting
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.extensions.moneyFormatter
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.chips.OfferingTagChip
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModelState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import java.math.RoundingMode
import java.util.Currency

/**
 * The registration and navigation view models are obtained with the activity as owner, so other
 * screens that scope them the same way get the same instances, while pricingViewModel uses the
 * default owner from the current composition.
 */
@Composable
internal fun EnrollmentPricingScreen(
    registrationViewModel: EnrollmentRegistrationViewModel = hiltViewModel(LocalContext.current.findActivity()),
    navigationViewModel: EnrollmentNavigationViewModel = hiltViewModel(LocalContext.current.findActivity()),
    pricingViewModel: EnrollmentPricingViewModel = hiltViewModel(),
    onNext: () -> Unit,
) {
    // Collection is lifecycle-aware, so updates stop while the screen is below the started state
    // and resume afterwards.
    val offeringsState by pricingViewModel.state.collectAsStateWithLifecycle()
    val registrationState: EnrollmentRegistrationViewModelState by registrationViewModel.state.collectAsStateWithLifecycle()
    val analyticsHelper = LocalAnalyticsHelper.current

    // The selected id here is the raw value, not an EnrollmentOfferingId;
    // EnrollmentPricingViewContent wraps it again before rows compare it.
    val state = rememberEnrollmentPricingState(
        selectedOfferingId = registrationState.selectedOfferingId,
        offeringsState = offeringsState,
    )

    // Pre-select the only available offering
    LaunchedEffect(offeringsState) {
        // Only content holding exactly one offering yields an id: singleOrNull gives null for two
        // or more offerings, and contentOrNull gives null while loading or on error. For example,
        // with two offerings the effect returns early and Next stays disabled until the user taps
        // a row. Because the effect is keyed on offeringsState, it runs again on every new state.
        val selectedOfferingId = offeringsState.contentOrNull()
            ?.singleOrNull()
            ?.id
            ?: return@LaunchedEffect

        // The key must match the one onSelect writes below, or an auto-selected offering and a
        // tapped one would be stored in different places.
        registrationViewModel
            .savedStateHandle
            .set("selected_enrollment_offering", selectedOfferingId.value)
    }

    // Keyed on Unit, so the step is recorded once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        navigationViewModel.updateUserLastStep(EnrollmentStep.PRICING)
    }

    // Back presses are reported with the action code 5 that is handed to
    // EnrollmentBackAnalyticsAction.
    OnBackPressedEffect(EnrollmentBackAnalyticsAction(analyticsHelper, 5))

    // The caller's onNext is not passed on directly; it goes into EnrollmentServiceSelectedAction
    // together with the analytics helper, the state and pricingViewModel.
    EnrollmentPricingView(
        state = state,
        onNext = EnrollmentServiceSelectedAction(
            analyticsHelper,
            state,
            pricingViewModel,
            onNext,
        ),
        onSelect = { offeringId ->
            registrationViewModel
                .savedStateHandle
                .set("selected_enrollment_offering", offeringId.value)
        },
    )
}

/**
 * Takes no view model, only state and callbacks, so tests and previews can drive it with a
 * hand-built EnrollmentPricingState; the default callbacks do nothing.
 */
@Suppress("LongMethod")
@VisibleForTesting
@Composable
internal fun EnrollmentPricingView(
    modifier: Modifier = Modifier,
    state: EnrollmentPricingState,
    onNext: () -> Unit = {},
    onSelect: (EnrollmentOfferingId) -> Unit = {},
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    // Resolved here once and then used inside the animated subtitle slot.
    val subTitle = stringResource(R.string.enrollment_pricing_subtitle)

    // Tags built with testTagWithPrefix inside this block use the "enrollment" prefix, and the
    // nested "pricing" blocks add a further prefix to that.
    WithTestTagPrefix(prefix = "enrollment") {
        // The Next button is enabled only once a selected offering id is present, and its click is
        // wrapped in AnalyticsNavigationClick with the code 3.
        CommonEnrollmentScreen(
            modifier = modifier.testTag("pricing"),
            headerState = CommonEnrollmentHeaderState(
                title = {
                    Text(text = stringResource(R.string.enrollment_pricing_title))
                },
                subtitle = {
                    WithTestTagPrefix(prefix = "pricing") {
                        // The subtitle appears only while there is at least one offering, and it
                        // uses the same enter/exit transitions as the state's content transform,
                        // so it appears and disappears together with the list.
                        AnimatedVisibility(
                            visible = state.offerings.isNotEmpty(),
                            enter = state.contentTransform.targetContentEnter,
                            exit = state.contentTransform.initialContentExit
                        ) {
                            Text(
                                modifier = Modifier.testTagWithPrefix(tag = "subtitle"),
                                text = subTitle,
                            )
                        }
                    }
                }
            ),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = state.selectedOfferingId != null,
                onButtonClick = AnalyticsNavigationClick(analyticsHelper, onNext, 3),
            ),
        ) { values ->
            WithTestTagPrefix(prefix = "pricing") {
                // The scaffold's padding values are passed down so that each row, not the
                // scrolling column, applies them.
                EnrollmentPricingViewContent(
                    values = values,
                    state = state,
                    onSelect = onSelect,
                )
            }
        }
    }
}

/**
 * LceComponent picks the slot from state.transitionState: a spinner while loading, the list for
 * content, and nothing on error, because the error lambda is empty.
 */
@Composable
internal fun EnrollmentPricingViewContent(
    modifier: Modifier = Modifier,
    state: EnrollmentPricingState,
    values: PaddingValues,
    onSelect: (EnrollmentOfferingId) -> Unit,
) {
    // The raw selected id is wrapped back into EnrollmentOfferingId, so rows can compare it with
    // offering.id using plain equality.
    LceComponent(
        modifier = modifier.fillMaxSize(),
        transitionState = state.transitionState,
        loadingContent = {
            CircularProgressIndicator()
        },
        content = { offerings ->
            EnrollmentPricingList(
                values = values,
                selectedId = state.selectedOfferingId?.let(::EnrollmentOfferingId),
                offerings = offerings,
                onSelected = onSelect,
            )
        },
        error = {},
    )
}

/**
 * NonEmptyList guarantees at least one row. The column scrolls on its own and is marked as a
 * selectable group, so accessibility services treat the rows as one set of radio choices.
 */
@Composable
@JvmName("EnrollmentPricingList")
internal fun EnrollmentPricingList(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    selectedId: EnrollmentOfferingId?,
    offerings: NonEmptyList<EnrollmentOffering>,
    onSelected: (EnrollmentOfferingId) -> Unit = {},
) {
    // selectableGroup is applied after verticalScroll, so the group semantics sit on the content
    // inside the scroll container.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .selectableGroup(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Offerings
        offerings.forEachIndexed { index, offering ->
            WithTestTagPrefix(prefix = "service_row_$index") {
                // Each row gets the index-based prefix "service_row_<index>" with an empty tag, so
                // tests tell rows apart by their position in the list. A row is selected when its
                // id equals selectedId, so a null selectedId leaves every row unselected.
                EnrollmentOfferingRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagWithPrefix(tag = ""),
                    values = values,
                    offering = offering,
                    selected = selectedId == offering.id,
                    onClick = { onSelected(offering.id) },
                )
            }
        }
    }
}

/**
 * The whole row, not the radio button, takes the click; it calls onClick first and then logs a
 * button event with code 4, the offering name and the screen name.
 */
@Composable
private fun EnrollmentOfferingRow(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    offering: EnrollmentOffering,
    selected: Boolean,
    onClick: () -> Unit = {},
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // selectable comes before both paddings, so the clickable area also covers the vertical theme
    // padding and the scaffold padding. also hands the built modifier to the Row it emits, and the
    // modifier that also returns is not used.
    modifier
        .fillMaxWidth()
        .selectable(
            selected = selected,
            onClick = {
                onClick()
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(4, offering.name, "enrollment_pricing_and_services"))
            },
            role = Role.RadioButton
        )
        .padding(vertical = PrePassTheme.paddings.vertical.l)
        .padding(values)
        .also { baseModifier ->
            Row(
                modifier = baseModifier,
            ) {
                // Description
                EnrollmentOfferingRowDescription(
                    modifier = Modifier.weight(2f),
                    offering = offering,
                    selected = selected,
                )

                // With weights 2 and 1, the description takes two thirds of the width left over
                // after this spacer and the price takes one third.
                Spacer(modifier = Modifier.width(PrePassTheme.paddings.horizontal.s))

                // Price
                EnrollmentOfferingRowPricing(
                    modifier = Modifier.weight(1f),
                    offering = offering,
                )
            }
        }
}

/**
 * Left-aligned column: a wrapping header line with radio, name and tags, followed by the
 * description.
 */
@Composable
private fun EnrollmentOfferingRowDescription(
    modifier: Modifier = Modifier,
    offering: EnrollmentOffering,
    selected: Boolean
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // FlowRow moves the radio button, the name and the tag chips onto further lines when they
        // do not fit in the column's width, keeping the configured spacing between items and
        // lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(
                PrePassTheme.paddings.horizontal.s
            ),
            verticalArrangement = Arrangement.spacedBy(
                PrePassTheme.paddings.vertical.m
            ),
        ) {
            // A null onClick keeps the radio button from handling clicks itself, so it only
            // reflects the row's state. All four colour slots use the primary colour, so selected,
            // unselected and disabled states look alike in colour and differ only in the fill.
            RadioButton(
                selected = selected,
                onClick = null, // selection is handled by the row
                modifier = Modifier.alignByBaseline(),
                colors = RadioButtonColors(
                    selectedColor = PrePassTheme.colors.standard.primary,
                    unselectedColor = PrePassTheme.colors.standard.primary,
                    disabledSelectedColor = PrePassTheme.colors.standard.primary,
                    disabledUnselectedColor = PrePassTheme.colors.standard.primary,
                ),
            )
            // Baseline alignment lines the name up with the radio button in the flow row.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .testTagWithPrefix(tag = "name"),
                text = offering.name,
                style = PrePassTheme.typography.labelLarge
            )
            // One chip per tag, in list order; an offering without tags shows only the radio
            // button and the name.
            offering.tags.forEach { tag ->
                OfferingTagChip(tag)
            }
        }

        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.m))

        // The fixed 19.sp line height overrides the line height that comes with bodySmall.
        Text(
            modifier = Modifier.testTagWithPrefix(tag = "description"),
            text = offering.description,
            style = PrePassTheme.typography.bodySmall,
            lineHeight = 19.sp
        )
    }
}

/**
 * Right-aligns the price block within its one-third share of the row.
 */
@Composable
private fun EnrollmentOfferingRowPricing(
    modifier: Modifier = Modifier,
    offering: EnrollmentOffering,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        // Price
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                // Currency symbol, falling back to the currency code when it has none
                val currencyCode = offering.price.currencyUnit.code
                // The code "XXX" is shown exactly as it is, without a symbol lookup.
                val currencySymbol = if (currencyCode == "XXX") {
                    currencyCode
                } else {
                    // Currency.getInstance throws IllegalArgumentException for codes it does not
                    // know, and the raw code is then shown instead. For known codes the symbol
                    // depends on the default locale, so "USD" may show as "$" or "US$".
                    try {
                        Currency.getInstance(currencyCode).symbol
                    } catch (e: IllegalArgumentException) {
                        currencyCode
                    }
                }
                Text(
                    text = currencySymbol,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 32.sp,
                    style = PrePassTheme.typography.headlineMedium
                )

                // RoundingMode.UP rounds away from zero, so any dropped fraction raises the
                // amount; if the conversion keeps two decimals, 9.991 becomes 10.00.
                val money = offering.price.toMoney(RoundingMode.UP)

                // Only the amount is printed here, since the currency symbol is drawn as a
                // separate, bolder text to its left.
                Text(
                    modifier = Modifier.testTagWithPrefix(tag = "price"),
                    text = moneyFormatter.print(money),
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.0.sp,
                    style = PrePassTheme.typography.titleMedium,
                )
            }

            // Price rate
            Text(
                modifier = Modifier.testTagWithPrefix(tag = "rate"),
                text = stringResource(R.string.enrollment_pricing_row_rate),
                style = PrePassTheme.typography.bodySmall.copy(
                    fontSize = 10.sp
                )
            )
        }
    }
}

/**
 * Passes no selection and no offerings state, and uses the no-op default callbacks.
 */
@Composable
@Preview
internal fun EnrollmentPricingViewLoadingPreview() {
    PrePassTheme {
        EnrollmentPricingView(
            state = EnrollmentPricingStateImpl(null, null),
        )
    }
}

/**
 * Because the error slot in EnrollmentPricingViewContent is empty, this preview shows only the
 * header and the disabled Next button.
 */
@Composable
@Preview
internal fun EnrollmentPricingViewErrorPreview() {
    PrePassTheme {
        EnrollmentPricingView(
            state = EnrollmentPricingStateImpl(null, LCE.Error(EnrollmentOfferingsError.EnrollmentOfferingsEmptyError())),
        )
    }
}

/**
 * The one-offering auto-select lives in EnrollmentPricingScreen's effect, so here the single row
 * stays unselected and Next stays disabled.
 */
@Composable
@Preview
internal fun EnrollmentPricingViewOneOptionPreview() {
    PrePassTheme {
        EnrollmentPricingView(
            state = EnrollmentPricingStateImpl(
                selectedOfferingId = null,
                offeringsState = LCE.Content(nonEmptyListOf(MockEnrollmentOfferings.defaultFreeOne)),
            ),
        )
    }
}

/**
 * Two offerings with no selection, so both rows show unselected radios.
 */
@Composable
@Preview
internal fun EnrollmentPricingViewTwoOptionsPreview() {
    PrePassTheme {
        EnrollmentPricingView(
            state = EnrollmentPricingStateImpl(
                selectedOfferingId = null,
                offeringsState = LCE.Content(nonEmptyListOf(
                    MockEnrollmentOfferings.defaultFreeOne,
                    MockEnrollmentOfferings.defaultFreeTwo
                )),
            ),
        )
    }

}

/**
 * selectedOfferingId takes the raw id value, the same form the screen stores in savedStateHandle,
 * so the first paid offering renders as selected and Next is enabled.
 */
@Composable
@Preview
internal fun EnrollmentPricingViewTwoOptionsOneSelectedPreview() {
    PrePassTheme {
        EnrollmentPricingView(
            state = EnrollmentPricingStateImpl(
                offeringsState = LCE.Content(nonEmptyListOf(
                    MockEnrollmentOfferings.defaultPaidOne,
                    MockEnrollmentOfferings.defaultPaidTwo,
                )),
                selectedOfferingId = MockEnrollmentOfferings.defaultPaidOne.id.value,
            ),
        )
    }
}
