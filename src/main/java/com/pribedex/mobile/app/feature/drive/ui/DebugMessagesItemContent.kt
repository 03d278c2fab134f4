/*
 * Renders one debug message from the list as a single row of extra-bold black text, meant to be
 * called per item of a lazy list.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class DebugMessagesItemContent(
  val messages: List<String>
) {

  @Composable
  fun invoke(
      scope: LazyItemScope,
      index: Int
  ) {
    // Indexing throws if the index falls outside the list, so callers must pass a position below
    // its size.
    val message = messages[index]
    Row(
        modifier = Modifier
    ) {
      // The appended newline adds an empty line, so a one-line message renders two lines tall,
      // about 48sp at this 24sp line height.
      Text(
          text = message + "\n",
          color = Color.Black,
          fontSize = 16.sp,
          lineHeight = 24.sp,
          fontWeight = FontWeight.ExtraBold,
          letterSpacing = 0.28.sp,
          modifier = Modifier.testTag(tag = "DebugText")
      )
    }
  }
}
