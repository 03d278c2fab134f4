/*
 * Renders a vehicle's identifying details as a vertical summary. A header row holds the bold
 * vehicle ID followed by caller-supplied items, and below it come the VIN and plate lines, an
 * optional make/model line, and an optional IRP registration line. Each detail line shows its
 * label in the surface text color and its value in the highlight color. Each line also sits under
 * its own test-tag prefix so tests can find it. The two previews render the same interstate
 * vehicle, once with an extra chip and once without.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common

import androidx.compose.foundation.layout.Column
import com.pribedex.mobile.app.libs.designsystem.theme.highlight
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Of fleetInfo, only travelType is read, and it decides whether the IRP line is shown. Each
 * extraItems lambda runs inside the header FlowRow's scope, so it can use FlowRow-specific
 * modifiers.
 */
@Composable
fun VehiclePropertiesSummary(
    modifier: Modifier = Modifier,
    fleetInfo: EnrollmentFleetInformation,
    extraItems: List<@Composable FlowRowScope.() -> Unit> = emptyList(),
    vehicle: EnrollmentVehicle,
) {
    // Both colors are read once, at the top, so that every line below shares the same pair of
    // theme colors.
    val highlightTextColor = PrePassTheme.colors.highlight
    val contentTextColor = PrePassTheme.colors.standard.onSurface

    Column(
        modifier = modifier,
    ) {
        // FlowRow wraps the extra items onto further rows when they don't fit beside the ID. The
        // centered vertical alignment lines up items of different heights, such as a chip, with
        // the text.
        FlowRow(
            itemVerticalAlignment = Alignment.CenterVertically,
        ) {
            // Every Text here uses the same "text" tag, so the surrounding prefix is what tells
            // the lines apart in tests.
            WithTestTagPrefix(
                prefix = "id",
            ) {
                Text(
                    modifier = Modifier.testTagWithPrefix(
                        tag = "text",
                    ),
                    text = stringResource(R.string.enrollment_vehicle_id_label, vehicle.vehicleId),
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = highlightTextColor,
                    ),
                )
            }

            // The items are drawn in list order, right after the ID. With an empty list the row
            // holds only the ID.
            extraItems.forEach { it() }
        }

        // This gap uses the larger vertical padding, which separates the header row from the
        // detail lines. The detail lines are spaced with the smaller one.
        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))

        WithTestTagPrefix(
            prefix = "vin",
        ) {
            Text(
                modifier = Modifier.testTagWithPrefix(
                    tag = "text",
                ),
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = contentTextColor)) {
                        append(stringResource(R.string.enrollment_vin_label))
                    }
                    withStyle(SpanStyle(color = highlightTextColor)) {
                        // The VIN is uppercased for display whatever its stored case, so
                        // "sampleVin0000001" is shown as "SAMPLEVIN0000001".
                        append(vehicle.vin.uppercase())
                    }
                },
                style = TextStyle(
                    fontSize = 13.sp,
                ),
            )
        }

        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.s))

        WithTestTagPrefix(
            prefix = "plate",
        ) {
            Text(
                modifier = Modifier.testTagWithPrefix(
                    tag = "text",
                ),
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = contentTextColor)) {
                        append(stringResource(R.string.enrollment_plate_label))
                    }
                    withStyle(SpanStyle(color = highlightTextColor)) {
                        // Only the plate is uppercased, while the state is passed through
                        // unchanged. For example, state "CA" and plate "abc123" are formatted by
                        // the resource string as "CA" and "ABC123".
                        append(
                            stringResource(
                                R.string.enrollment_spec_plate_state_plate,
                                vehicle.state,
                                vehicle.plate.uppercase(),
                            ),
                        )
                    }
                },
                style = TextStyle(
                    fontSize = 13.sp,
                ),
            )
        }
        // The line needs both make and model to be non-blank. If either is blank, the whole line
        // and its spacer are skipped. The spacer sits inside the condition so that no empty gap is
        // left.
        if (vehicle.make.isNotBlank() && vehicle.model.isNotBlank()) {
            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.s))

            WithTestTagPrefix(
                prefix = "make_model",
            ) {
                Text(
                    modifier = Modifier.testTagWithPrefix(
                        tag = "text",
                    ),
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = contentTextColor)) {
                            append(stringResource(R.string.enrollment_make_model_label))
                        }
                        withStyle(SpanStyle(color = highlightTextColor)) {
                            append(
                                stringResource(
                                    R.string.enrollment_make_model_spec,
                                    vehicle.make,
                                    vehicle.model,
                                ),
                            )
                        }
                    },
                    style = TextStyle(
                        fontSize = 13.sp,
                    ),
                )
            }
        }
        // Only the INTERSTATE travel type shows the IRP state and number. Any other travel type
        // ends the summary after the plate or make/model line.
        if (fleetInfo.travelType == EnrollmentFleetTravelTypes.INTERSTATE) {
            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.s))

            WithTestTagPrefix(
                prefix = "irp",
            ) {
                // The span colors inside the annotated string override this style's highlight
                // color, so the label part still renders in the surface text color.
                Text(
                    modifier = Modifier.testTagWithPrefix(
                        tag = "text",
                    ),
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = contentTextColor)) {
                            append(stringResource(R.string.enrollment_irp_label))
                        }
                        withStyle(SpanStyle(color = highlightTextColor)) {
                            append(
                                stringResource(
                                    R.string.enrollment_vehicle_irp_state_number_spec,
                                    vehicle.irpState,
                                    vehicle.irpNumber,
                                ),
                            )
                        }
                    },
                    style = TextStyle(
                        fontSize = 13.sp,
                        color = highlightTextColor,
                    ),
                )
            }
        }
    }
}

/**
 * This preview sets the fleet to interstate and fills both make and model, so every optional line
 * is shown, along with one extra header item.
 */
@Preview
@Composable
fun PreviewVehicleSummaryWithChip() {
    PrePassTheme {
        VehiclePropertiesSummary(
            fleetInfo = EnrollmentFleetInformation.EMPTY.copy(
                travelType = EnrollmentFleetTravelTypes.INTERSTATE,
            ),
            extraItems = listOf {
                Text(text = "Chip")
            },
            vehicle = EnrollmentVehicle.EMPTY.copy(
                vin = "sampleVin0000001",
                vehicleId = "1",
                plate = "abc123",
                state = "CA",
                irpNumber = "123456",
                irpState = "CA",
                make = "Make",
                model = "Model",
            ),
        )
    }
}

/**
 * This preview leaves extraItems at its default empty list, so the header row shows only the
 * vehicle ID.
 */
@Preview
@Composable
fun PreviewVehicleSummaryWithoutChip() {
    PrePassTheme {
        VehiclePropertiesSummary(
            fleetInfo = EnrollmentFleetInformation.EMPTY.copy(
                travelType = EnrollmentFleetTravelTypes.INTERSTATE,
            ),
            vehicle = EnrollmentVehicle.EMPTY.copy(
                vin = "sampleVin0000001",
                vehicleId = "1",
                plate = "abc123",
                state = "CA",
                irpNumber = "123456",
                irpState = "CA",
                make = "Make",
                model = "Model",
            ),
        )
    }
}
