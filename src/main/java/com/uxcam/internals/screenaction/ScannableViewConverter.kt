/*
 * Wraps the toScannableView extension as a function value that converts one ComposeLayoutInfo into
 * a ScannableView.
 */
package com.uxcam.internals.screenaction

import com.uxcam.screenaction.compose.ScannableView
import com.uxcam.screenaction.compose.toScannableView

object ScannableViewConverter : (ComposeLayoutInfo) -> ScannableView {
    override fun invoke(layoutInfo: ComposeLayoutInfo): ScannableView {
        return layoutInfo.toScannableView()
    }
}
