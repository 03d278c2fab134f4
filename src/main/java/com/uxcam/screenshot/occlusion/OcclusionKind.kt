package com.uxcam.screenshot.occlusion

/**
 * What an occlusion rule does: a full-screen effect or a view-level one.
 */
sealed interface OcclusionKind {
    val type: OcclusionType
}

/**
 * Occlusion effects that operate on single views.
 */
sealed interface ViewLevelOcclusion : OcclusionKind

enum class OcclusionType {
    OVERLAY,
    BLUR,
    AI_TEXT,
    OCCLUDE_ALL_TEXT_FIELDS,
}

/**
 * Where a rule came from: the public API, the remote configuration or a manual call.
 */
enum class Source {
    API,
    CONFIG,
    MANUAL,
}
