package com.pribedex.mobile.app.core.ui.components.appScaffold

/**
 * Each preset is a fixed singleton, so presets compare by identity and share one ScaffoldVisuals
 * instance.
 */
sealed class ScaffoldVisualsPreset(val visuals: ScaffoldVisuals) {
    /**
     * The only preset with prepassIcon false; the other presets with a top bar all set it true.
     */
    data object LoginScreen : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                startIcon = true,
                trailingIcon = false,
                prepassIcon = false,
                progress = null,
            ),
            bottomBar = false,
            contentCustomInsets = false,
        ),
    )

    data object RegularDestination : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                startIcon = true,
                trailingIcon = false,
                prepassIcon = true,
                progress = null,
            ),
            bottomBar = true,
            contentCustomInsets = false,
        ),
    )

    /**
     * The only preset with contentCustomInsets true and a trailing icon; it also hides the bottom
     * bar.
     */
    data object DriveMode : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                startIcon = false,
                trailingIcon = true,
                prepassIcon = true,
                progress = 1f,
            ),
            bottomBar = false,
            contentCustomInsets = true,
        ),
    )

    /**
     * Same as RegularDestination except the top bar has no start icon and a full progress of 1f.
     */
    data object StartDestination : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                startIcon = false,
                trailingIcon = false,
                prepassIcon = true,
                progress = 1f,
            ),
            bottomBar = true,
            contentCustomInsets = false,
        ),
    )

    data object FullScreenWithTopBar : ScaffoldVisualsPreset(
        ScaffoldVisuals(
            topBar = ScaffoldTopBarVisuals(
                startIcon = false,
                trailingIcon = false,
                prepassIcon = true,
                progress = null,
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
