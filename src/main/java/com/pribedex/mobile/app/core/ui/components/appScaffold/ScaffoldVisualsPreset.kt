package com.pribedex.mobile.app.core.ui.components.appScaffold

/**
 * Each preset is a fixed singleton, so presets compare by identity and share one ScaffoldVisuals
 * instance.
 */
internal sealed class ScaffoldVisualsPreset(val visuals: ScaffoldVisuals) {
    /**
     * The only preset with topAppBarAutoInsets false; the other presets with a top bar all set it
     * true.
     */
    data object LoginScreen : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                transparent = true,
                hasContainerFillMaxHeightAlignBottom = false,
                topAppBarAutoInsets = false,
                alpha = null,
            ),
            bottomBar = false,
            contentCustomInsets = false,
        ),
    )

    data object RegularDestination : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                transparent = true,
                hasContainerFillMaxHeightAlignBottom = false,
                topAppBarAutoInsets = true,
                alpha = null,
            ),
            bottomBar = true,
            contentCustomInsets = false,
        ),
    )

    /**
     * The only preset with contentCustomInsets true and a full-height, bottom-aligned top bar
     * container; it also hides the bottom bar.
     */
    data object DriveMode : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                transparent = false,
                hasContainerFillMaxHeightAlignBottom = true,
                topAppBarAutoInsets = true,
                alpha = 1f,
            ),
            bottomBar = false,
            contentCustomInsets = true,
        ),
    )

    /**
     * Same as RegularDestination except the top bar is opaque with alpha 1f.
     */
    data object StartDestination : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                transparent = false,
                hasContainerFillMaxHeightAlignBottom = false,
                topAppBarAutoInsets = true,
                alpha = 1f,
            ),
            bottomBar = true,
            contentCustomInsets = false,
        ),
    )

    data object FullScreenWithTopBar : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                transparent = false,
                hasContainerFillMaxHeightAlignBottom = false,
                topAppBarAutoInsets = true,
                alpha = null,
            ),
            bottomBar = false,
            contentCustomInsets = false,
        ),
    )

    /**
     * topBar is null, so no ScaffoldTopBarVisuals exist for this preset.
     */
    data object FullScreen : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = null,
            bottomBar = false,
            contentCustomInsets = false,
        ),
    )
}
