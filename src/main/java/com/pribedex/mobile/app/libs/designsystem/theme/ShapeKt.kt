package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.Shapes

/**
 * Corner radii rise 4, 8, 12, 16, 28, and the value stays internal to this module.
 */
internal val shapes = Shapes(
    extraSmall = RoundedCornerShapeKt.a(4.0f),
    small = RoundedCornerShapeKt.a(8.0f),
    medium = RoundedCornerShapeKt.a(12.0f),
    large = RoundedCornerShapeKt.a(16.0f),
    extraLarge = RoundedCornerShapeKt.a(28.0f),
)
