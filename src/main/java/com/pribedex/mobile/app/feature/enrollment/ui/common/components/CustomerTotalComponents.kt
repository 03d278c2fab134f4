/*
 * Compose pieces for the payment total area of enrollment: a thin themed divider, a one-line price
 * equation, a total block with optional notes, and a label/cost row. PaymentSummary stacks the
 * equation above a TotalPriceView and passes the same totalAmount string to both, so the two
 * figures match. TotalPriceView always draws a divider above its content. It draws one below only
 * when its DividerLocation asks for it, and it leaves out each optional note whose text is blank.
 * Colors and text sizes come from PrePassTheme, and test tags are set through the design system's
 * prefix helpers.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * A 0.5 dp line in the theme's outlineVariant color; the caller's modifier is passed through
 * unchanged.
 */
@Composable
fun PaymentMethodScreenDivider(
    modifier: Modifier = Modifier,
) {
    PrepassDivider(
        modifier = modifier,
        color = PrePassTheme.colors.standard.outlineVariant,
        thickness = 0.5.dp
    )
}

/**
 * Every amount arrives as preformatted text, so no arithmetic happens here. "$$totalAmount" yields
 * a literal dollar sign followed by the value, so "120.00" shows as "$120.00" in both the equation
 * and the total.
 */
@Composable
fun PaymentSummary(
    modifier: Modifier = Modifier,
    bypassVehicleCount: String,
    servicePrice: String,
    totalAmount: String,
    disclaimer: String
) = WithTestTagPrefix(prefix = "summary") {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The equation gets its own prefix group. This keeps its vehicles, cost and total tags
        // separate from TotalPriceView, which also uses cost and total tags.
        WithTestTagPrefix(prefix = "equation") {
            TotalPriceBreakDown(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = PrePassTheme.paddings.vertical.m),
                vehicleCount = bypassVehicleCount,
                servicePrice = servicePrice,
                total = totalAmount
            )
        }

        val totalNetPaddingModifier = Modifier.padding(
            vertical = PrePassTheme.paddings.vertical.m
        )
        // The title, rate line and small-print disclaimer come from string resources, while the
        // caller's disclaimer becomes the invoice note at the bottom. DividerLocation() is passed
        // with its defaults, and those decide whether a closing divider is drawn.
        TotalPriceView(
            modifier = totalNetPaddingModifier,
            title = stringResource(id = R.string.prepass_card_total_title),
            subtitle = "$$totalAmount",
            rate = stringResource(id = R.string.bypass_admin_service_message),
            disclaimer = stringResource(id = R.string.prepass_card_total_subtitle),
            invoiceDisclaimer = disclaimer,
            location = DividerLocation()
        )
    }
}

/**
 * Renders the price as one equation row. For example, vehicleCount "3", servicePrice "40.00" and
 * total "120.00" give "3 Bypass Vehicles × 40.00/unit = $120.00". Only the total gets a dollar
 * sign; servicePrice is shown exactly as passed plus "/unit".
 */
@Composable
fun TotalPriceBreakDown(
    modifier: Modifier = Modifier,
    vehicleCount: String,
    servicePrice: String,
    total: String,
) {
    // One light 15 sp centered style is shared by all five pieces, so the equation reads as
    // uniform text.
    val textStyle = TextStyle(
        color = PrePassTheme.colors.standard.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center
    )

    // SpaceBetween spreads the five Texts over whatever width the caller's modifier gives. The
    // gaps therefore grow with width rather than being fixed.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.testTagWithPrefix(tag = "vehicles"),
            text = vehicleCount + " Bypass Vehicles",
            style = textStyle
        )
        Text(
            text = "×",
            style = textStyle
        )
        Text(
            modifier = Modifier.testTagWithPrefix(tag = "cost"),
            text = servicePrice + "/unit",
            style = textStyle
        )
        Text(
            text = "=",
            style = textStyle
        )
        Text(
            modifier = Modifier.testTagWithPrefix(tag = "total"),
            text = "$$total",
            style = textStyle
        )
    }
}


/**
 * Lays out a title block and an amount block side by side, then an optional invoice note and an
 * optional closing divider. disclaimer, rate and invoiceDisclaimer default to empty. Each is
 * dropped when blank, including whitespace-only text, so callers can omit them without leaving
 * empty space.
 */
@Composable
fun TotalPriceView(
    modifier: Modifier = Modifier,
    title: String,
    disclaimer: String = "",
    subtitle: String,
    rate: String = "",
    invoiceDisclaimer: String = "",
    location: DividerLocation,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top divider is unconditional; only the bottom one depends on location.
        PaymentMethodScreenDivider()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The title and cost tags are grouped under the "total" prefix. The outer Row's
            // SpaceBetween places the title block at the start and the amount block at the end.
            WithTestTagPrefix("total") {
                Row(
                    modifier = Modifier.padding(
                        vertical = Paddings().vertical.l
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier.testTagWithPrefix(tag = "text"),
                            text = title,
                            style = TextStyle(
                                color = PrePassTheme.colors.standard.onSurface,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // The small 10 sp note sits under the title; its end padding leaves a gap
                        // toward the amount block.
                        if (disclaimer.isNotBlank()) {
                            WithTestTagPrefix("disclaimer") {
                                Text(
                                    modifier = Modifier
                                        .testTagWithPrefix(tag = "text")
                                        .padding(
                                            top = Paddings().vertical.xs,
                                            end = Paddings().horizontal.l
                                        ),
                                    text = disclaimer,
                                    style = TextStyle(
                                        color = PrePassTheme.colors.standard.onSurface,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                )
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier.padding(
                        top = Paddings().vertical.l,
                        bottom = Paddings().vertical.m,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // End alignment keeps the smaller rate note flush right under the larger
                    // amount.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        WithTestTagPrefix("cost") {
                            Text(
                                modifier = Modifier.testTagWithPrefix(tag = ""),
                                text = subtitle,
                                style = TextStyle(
                                    color = PrePassTheme.colors.standard.onSurface,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                            // The rate note is italic to set it apart from the amount; a blank
                            // rate leaves only the amount.
                            if (rate.isNotBlank()) {
                                Text(
                                    modifier = Modifier
                                        .testTagWithPrefix(tag = "rate")
                                        .padding(
                                            top = Paddings().vertical.xs,
                                        ),
                                    text = rate,
                                    style = TextStyle(
                                        color = PrePassTheme.colors.standard.onSurface,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontStyle = FontStyle.Italic
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The full-width invoice note sits below both blocks, with a fixed 15 sp line height for
        // when it wraps over several lines.
        if (invoiceDisclaimer.isNotBlank()) {
            Text(
                modifier = Modifier
                    .testTagWithPrefix(tag = "invoice_disclaimer")
                    .padding(vertical = Paddings().vertical.m)
                    .fillMaxWidth(),
                text = invoiceDisclaimer,
                style = TextStyle(
                    color = PrePassTheme.colors.standard.onSurface,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    lineHeight = 15.sp
                )
            )
        }

        // The closing divider appears only when location.bottom is true. Otherwise the block ends
        // with the invoice note, or with the amount row if that note is blank.
        if (location.bottom) {
            PaymentMethodScreenDivider()
        }

    }
}

/**
 * One line of the customer total: the label at the start and the cost at the end.
 */
@Composable
fun CustomerTotalRowView(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    labelModifier: Modifier = Modifier,
    cost: String,
) {
    // Label and cost share one 15 sp style so both sides of the row match.
    val textStyle = TextStyle(color = PrePassTheme.colors.standard.onSurface, fontSize = 15.sp)
    // fillMaxWidth is applied after the caller's modifier, so the row always spans the width it
    // gets. SpaceBetween then pins the label to the start and the cost to the end.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // labelModifier applies to the label alone, so callers can adjust it without moving the
        // cost. label is a resource id, resolved here.
        Text(modifier = labelModifier.testTagWithPrefix(tag = "label"), text = stringResource(label), style = textStyle)
        Text(modifier = Modifier.testTagWithPrefix(tag = "cost"), text = cost, style = textStyle)
    }
}
