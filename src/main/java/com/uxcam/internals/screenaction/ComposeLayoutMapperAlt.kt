/*
 * Converts ComposeLayoutInfo into ScannableView through the toScannableView extension, with a
 * ready-made companion instance for callers.
 */
package com.uxcam.internals.screenaction

import com.uxcam.screenaction.compose.ScannableView
import com.uxcam.screenaction.compose.toScannableView

/** Maps a ComposeLayoutInfo to a ScannableView. */
internal class ComposeLayoutMapperAlt : (ComposeLayoutInfo) -> ScannableView {

    override fun invoke(info: ComposeLayoutInfo): ScannableView {
        return info.toScannableView()
    }

    companion object {
        val instance = ComposeLayoutMapperAlt()
    }
}
