/*
 * Renders a snackbar from PrePassSnackBarData's visuals as a coloured, rounded card holding an
 * optional image and a bold white message, with minimum sizes chosen by device class. A vertical
 * drag feeds one clamped progress value that pushes the card down by up to 100 pixels. Releasing
 * the drag while moving downward calls dismiss on the snackbar data, so the host that supplied
 * that data decides what dismissal does.
 */
@file:JvmName("SnackbarKt")

package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import com.pribedex.mobile.app.libs.designsystem.util.isPortrait
import com.pribedex.mobile.app.libs.designsystem.util.isTablet

@Composable
fun PrePassSnackbar(
    snackbarData: PrePassSnackBarData,
    modifier: Modifier = Modifier,
) {
    val snackbarVisuals = snackbarData.visuals
    // A picture value of -1 means no image, so the layout drops both the Image and the text's
    // leading gap.
    val pictureAvailable = snackbarVisuals.picture != -1
    // Tablets get a 420 dp minimum width and other devices get 320 dp; only a phone held in
    // portrait gets the taller 80 dp minimum height.
    val sizeX = if (isTablet()) 420.dp else 320.dp
    val sizeY = if (isPhone() && isPortrait()) 80.dp else 67.dp

    // Spaces the message 24 dp away from the image and adds nothing when there is no image, so
    // text-only snackbars stay centred.
    val paddingIfPictureAvailable = if (pictureAvailable) 24.dp else 0.dp

    // Vertical drag progress, used for the card's offset
    var scale by remember { mutableFloatStateOf(0f) }

    // Define the drag gesture detector
    val dragState = rememberDraggableState { delta ->
        scale = (scale + delta / 200).coerceIn(0f, 1f)
    }

    // The box only sets minimum size and outer margins; the card inside fills its width.
    Box(
        modifier = modifier
            .widthIn(min = sizeX)
            .heightIn(min = sizeY)
            .padding(
                start = 25.dp,
                end = 25.dp,
                bottom = 24.dp
            ),
    ) {
        // Offset and draggable sit before clip, so the whole clipped card moves with the finger.
        Card(
            modifier = Modifier
                .offset { IntOffset(0, (scale * 100).toInt()) }
                .draggable(
                    state = dragState,
                    orientation = Orientation.Vertical,
                    startDragImmediately = true,
                    onDragStopped = { velocity ->
                        // Handle drag stop, dismiss the Snackbar if the user swipes down
                        if (velocity > 0f) {
                            snackbarData.dismiss()
                        }
                    }
                )
                .clip(RoundedCornerShape(6.dp))
                .fillMaxWidth(),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .background(
                        color = snackbarVisuals.color,
                        shape = RectangleShape
                    )
                    .padding(12.dp)
                    .fillMaxWidth()
            ) {
                // Checks the same -1 sentinel as pictureAvailable, so the image and the text gap
                // always appear together.
                if (snackbarVisuals.picture != -1) {
                    Image(
                        painter = painterResource(snackbarVisuals.picture),
                        contentDescription = null,
                        modifier = Modifier
                            .width(48.dp)
                            .height(43.dp)
                            .clip(RoundedCornerShape(4.dp)),
                    )
                }
                // A null message falls back to an empty string, so the card still lays out with
                // only its background and image.
                Text(
                    modifier = Modifier.padding(start = paddingIfPictureAvailable),
                    text = snackbarVisuals.message ?: "",
                    style = PrePassTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    ),
                    lineHeight = 28.sp
                )
            }
        }
    }
}
