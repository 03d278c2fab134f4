package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color
import com.pribedex.mobile.app.libs.designsystem.theme.colorMidBlue

/**
 * Snackbar visuals with the PrePass card colour and an optional drawable (picture -1 means none).
 */
class PrePassSnackbarVisuals(
    override val message: String,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    snackbarDuration: SnackbarDuration =
        if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    val color: Color = colorMidBlue,
    val picture: Int = -1,
) : SnackbarVisuals {
    override val duration: SnackbarDuration = snackbarDuration
}

/**
 * Material's snackbar data with its visuals as PrePassSnackbarVisuals; plain visuals get the
 * default colour and no picture.
 */
class PrePassSnackBarData(private val data: SnackbarData) : SnackbarData by data {
    override val visuals: PrePassSnackbarVisuals =
        data.visuals as? PrePassSnackbarVisuals
            ?: with(data.visuals) { PrePassSnackbarVisuals(message, actionLabel, withDismissAction, duration) }
}
