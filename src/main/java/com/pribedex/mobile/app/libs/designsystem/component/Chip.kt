package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.libs.designsystem.component.ChipContentMeasurePolicy.CONTENT_ID_LABEL
import com.pribedex.mobile.app.libs.designsystem.component.ChipContentMeasurePolicy.CONTENT_ID_LEADING_ICON
import com.pribedex.mobile.app.libs.designsystem.component.ChipContentMeasurePolicy.CONTENT_ID_TRAILING_ICON

/**
 * A chip element.
 *
 * @param label The content to be drawn inside the component.
 * @param modifier Modifier to be applied to the chip.
 * @param enabled Controls the enabled state of the chip. When `false`, the disabled colors and elevation are used.
 * @param shape Defines the chip's shape as well its shadow. Use [PrePassChipDefaults.shape] shape theming.
 * @param colors Specifies all the container and content colors of the dataset chip in different states. Use
 * [PrePassChipDefaults.labelChipColors] for theming.
 * @param elevation Specifies the shadow for the chip in different states. Use [PrePassChipDefaults.labelChipElevation]
 * for theming.
 * @param stroke Specifies the stroke (Border) for the chip. Use [PrePassChipDefaults.labelChipBorder] for theming.
 */
@Composable
fun PrePassChip(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = PrePassChipDefaults.shape,
    colors: ChipColors = PrePassChipDefaults.labelChipColors(),
    elevation: ChipElevation? = PrePassChipDefaults.labelChipElevation(),
    stroke: BorderStroke? = PrePassChipDefaults.labelChipBorder(selected = enabled),
    label: @Composable () -> Unit
) {
    // Keyed on enabled and colors, so a change to either picks the matching color. The three
    // colors below follow the same rule.
    val labelColor by remember(key1 = enabled, key2 = colors) {
        derivedStateOf { if (enabled) colors.labelColor else colors.disabledLabelColor }
    }
    val leadingIconColor by remember(key1 = enabled, key2 = colors) {
        derivedStateOf {
            if (enabled) colors.leadingIconContentColor else colors.disabledLeadingIconContentColor
        }
    }
    val trailingIconColor by remember(key1 = enabled, key2 = colors) {
        derivedStateOf {
            if (enabled) colors.trailingIconContentColor else colors.disabledTrailingIconContentColor
        }
    }
    val containerColor by remember(key1 = enabled, key2 = colors) {
        derivedStateOf {
            if (enabled) colors.containerColor else colors.disabledContainerColor
        }
    }

    // A null elevation gives no animated state, and the Surface below then gets a zero shadow.
    val shadowElevation = elevation?.shadowElevation(enabled = enabled)

    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        border = stroke,
        shadowElevation = shadowElevation?.value ?: 0.dp
    ) {
        // No icon or avatar is passed, so only the label slot is laid out.
        PrePassChipContent(
            label = label,
            labelTextStyle = PrePassChipDefaults.labelStyle,
            labelColor = labelColor,
            leadingIcon = null,
            avatar = null,
            trailingIcon = null,
            leadingIconColor = leadingIconColor,
            trailingIconColor = trailingIconColor,
            chipHeight = PrePassChipDefaults.chipHeight,
            paddingValues = defaultContentPadding
        )
    }
}

@Composable
@JvmName("PrePassChipContent_fe0OD_I")
internal fun PrePassChipContent(
    label: @Composable () -> Unit,
    labelTextStyle: TextStyle,
    labelColor: Color,
    leadingIcon: (@Composable () -> Unit)?,
    avatar: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    leadingIconColor: Color,
    trailingIconColor: Color,
    @Suppress("SameParameterValue") chipHeight: Dp,
    paddingValues: PaddingValues
) {
    // The label takes its color and text style from these locals rather than from parameters.
    CompositionLocalProvider(
        LocalContentColor provides labelColor,
        LocalTextStyle provides labelTextStyle
    ) {
        // The height is capped at chipHeight before padding is applied, so the padding counts
        // toward the cap.
        Layout(
            modifier = Modifier
                .heightIn(max = chipHeight)
                .padding(paddingValues),
            content = {
                if (avatar != null || leadingIcon != null) {
                    // The avatar takes the leading slot over the leading icon when both are given.
                    // When neither is given, the box is left out, so the measure policy finds no
                    // leading measurable.
                    Box(modifier = Modifier.layoutId(CONTENT_ID_LEADING_ICON), contentAlignment = Alignment.Center) {
                        val icon = avatar ?: leadingIcon
                        icon?.let {
                            if (avatar != null) {
                                // The avatar is drawn without a content color.
                                icon()
                            } else {
                                CompositionLocalProvider(LocalContentColor provides leadingIconColor, content = icon)
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .layoutId(CONTENT_ID_LABEL)
                        .padding(horizontal = LabelSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) { label() }
                if (trailingIcon != null) {
                    Box(modifier = Modifier.layoutId(CONTENT_ID_TRAILING_ICON), contentAlignment = Alignment.Center) {
                        CompositionLocalProvider(LocalContentColor provides trailingIconColor, content = trailingIcon)
                    }
                }
            },
            measurePolicy = ChipContentMeasurePolicy
        )
    }
}

/**
 * A chip showing a single line of text.
 *
 * @param label The text shown in the chip.
 * @param modifier Modifier to be applied to the chip.
 * @param enabled Controls the enabled state of the chip. When `false`, the disabled colors are used.
 * @param colors Specifies all the container and content colors of the chip in different states. Use
 * [PrePassChipDefaults.labelChipColors] for theming.
 * @param stroke Specifies the stroke (Border) for the chip. Use [PrePassChipDefaults.labelChipBorder] for theming.
 */
@Composable
fun PrePassLabelChip(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ChipColors = PrePassChipDefaults.labelChipColors(),
    stroke: BorderStroke? = PrePassChipDefaults.labelChipBorder(selected = enabled),
    label: String
) {
    // Shape and elevation stay at the PrePassChip defaults.
    PrePassChip(
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        stroke = stroke
    ) { Text(text = label, overflow = TextOverflow.Ellipsis, maxLines = 1) }
}

// Animation specs used when the chip elevation changes.
private val elevationEasing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
/**
 * Durations are doubled: 120 ms for the default and hover specs, and 150 ms for the press spec.
 */
private val defaultElevationSpec = tween<Dp>(durationMillis = 60 * 2, easing = FastOutSlowInEasing)
private val pressedElevationSpec = tween<Dp>(durationMillis = 75 * 2, easing = elevationEasing)
private val hoveredElevationSpec = tween<Dp>(durationMillis = 60 * 2, easing = elevationEasing)

private val LabelSpacing = 8.dp

/**
 * Only horizontal padding is named, and the vertical sides default to zero, so the content gets no
 * padding here. The space around the label comes from LabelSpacing.
 */
private val defaultContentPadding = PaddingValues(horizontal = 0.dp)

/**
 * Animated shadow elevation of the chip for the given enabled state.
 */
@Composable
fun ChipElevation.shadowElevation(enabled: Boolean): State<Dp> = animateElevation(enabled = enabled)

/**
 * Animates between the enabled and the disabled elevation. The animation spec depends on the latest interaction
 * and on the interaction tracked by the previous run.
 */
@Composable
private fun ChipElevation.animateElevation(
    enabled: Boolean
): State<Dp> {
    val interactionSource = remember { mutableStateListOf<Interaction>() }
    val tracker = remember { mutableStateOf<Interaction?>(null) }
    // The latest interaction is the last entry of the list, or null while the list is empty.
    val interaction = interactionSource.lastOrNull()
    // A disabled chip always targets disabledElevation, whatever the interaction.
    val target = if (!enabled) disabledElevation else elevation

    // Starts at the first target and is remembered without keys. The first frame shows the right
    // elevation with no animation, and later targets move from the current value.
    val animatable = remember { Animatable(target, Dp.VectorConverter) }

    // The effect restarts only when the target changes, which cancels any running animation. It
    // reads the interaction captured during the composition that started it.
    LaunchedEffect(target) {
        // Skips the run when the animatable is already heading to this target. A repeated target
        // then neither restarts the animation nor overwrites the tracker.
        if (animatable.targetValue != target) {
            if (!enabled) {
                // No transition when moving to a disabled state.
                animatable.snapTo(target)
            } else {
                val lastInteraction = tracker.value
                // A current interaction means the chip is entering that state, so it uses the
                // default spec. Without one, the interaction remembered from the previous run
                // picks the spec for leaving that state. Any other interaction type, or none at
                // all, gives null and the elevation snaps.
                val targetInteraction = when {
                    interaction != null -> when (interaction) {
                        is PressInteraction.Press -> defaultElevationSpec
                        is DragInteraction.Start -> defaultElevationSpec
                        is HoverInteraction.Enter -> defaultElevationSpec
                        is FocusInteraction.Focus -> defaultElevationSpec
                        else -> null
                    }
                    lastInteraction != null -> when (lastInteraction) {
                        is PressInteraction.Press -> pressedElevationSpec
                        is DragInteraction.Start -> pressedElevationSpec
                        is HoverInteraction.Enter -> hoveredElevationSpec
                        is FocusInteraction.Focus -> pressedElevationSpec
                        else -> null
                    }
                    else -> null
                }
                animatable.animateElevation(
                    to = target,
                    animationSpec = targetInteraction
                )
            }
            // Stored in both branches, so the next target change compares against the interaction
            // seen at this one, even after a disable.
            tracker.value = interaction
        }
    }
    return animatable.asState()
}

// Animates to the target with the given spec, or snaps to it when there is no spec.
private suspend fun Animatable<Dp, AnimationVector1D>.animateElevation(
    to: Dp,
    animationSpec: AnimationSpec<Dp>?
) {
    // A null spec means no known interaction matched, so the value jumps straight to the target.
    if (animationSpec != null) {
        animateTo(to, animationSpec)
    } else {
        snapTo(to)
    }
}
