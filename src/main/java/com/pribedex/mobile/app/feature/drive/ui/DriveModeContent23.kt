/*
 * A private composable with an empty body: it draws nothing and is visible only in this file.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable

@Composable
private fun DriveModeContent23() {

}
