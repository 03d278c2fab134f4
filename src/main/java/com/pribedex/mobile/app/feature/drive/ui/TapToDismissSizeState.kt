/*
 * Keeps Compose snapshot state for a tap-to-dismiss element: a font size, a scale factor and a
 * dismissed flag. Composables that read these values recompose when they are written.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Stable
internal class TapToDismissSizeState {

  val fontSize: MutableState<TextUnit> = mutableStateOf(
      value = 20.sp
  )

  /**
   * Starts at 1.0, so the element begins unscaled.
   */
  val scaleFactor: MutableDoubleState = mutableDoubleStateOf(
      value = 1.0
  )

  val isDismissed: MutableState<Boolean> = mutableStateOf(
      value = false
  )


}
