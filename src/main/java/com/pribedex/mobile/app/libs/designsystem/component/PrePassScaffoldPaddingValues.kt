package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.layout.PaddingValues

/**
 * The scaffold's content padding twice: withInsets keeps clear of the bars and the window insets,
 * withoutInsets only of the bars, for content that draws edge to edge.
 */
class PrePassScaffoldPaddingValues(val withInsets: PaddingValues, val withoutInsets: PaddingValues)
