/*
 * Bundles optional composable title, subtitle and description slots for an enrollment header, with
 * an all-null default and a factory that omits the subtitle.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.runtime.Composable

/**
 * Optional title, subtitle and description slots of an enrollment screen header.
 */
data class CommonEnrollmentHeaderState(
    val title: @Composable (() -> Unit)? = null,
    val subtitle: @Composable (() -> Unit)? = null,
    val description: @Composable (() -> Unit)? = null,
) {
    companion object {
        /**
         * Shared instance with every slot null.
         */
        val DEFAULT = CommonEnrollmentHeaderState()

        /**
         * Subtitle is never set here, so it stays null.
         */
        fun create(
            title: (@Composable () -> Unit)?,
            description: (@Composable () -> Unit)? = null,
        ): CommonEnrollmentHeaderState {
            return CommonEnrollmentHeaderState(
                title = title,
                description = description,
            )
        }
    }
}
