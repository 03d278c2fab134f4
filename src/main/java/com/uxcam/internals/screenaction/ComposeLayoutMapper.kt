/*
 * Adapts a ComposeLayoutInfo to a ScannableView by delegating to the toScannableView extension,
 * and offers one shared mapper instance.
 */
package com.uxcam.internals.screenaction

import com.uxcam.screenaction.compose.ScannableView
import com.uxcam.screenaction.compose.toScannableView

/** Maps a ComposeLayoutInfo to a ScannableView. */
internal class ComposeLayoutMapper : (ComposeLayoutInfo) -> ScannableView {

    override fun invoke(info: ComposeLayoutInfo): ScannableView {
        return info.toScannableView()
    }

    companion object {
        val instance = ComposeLayoutMapper()
    }
}
