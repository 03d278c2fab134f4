/*
 * Implements GestureUIContentSetter by keeping the given content repository, exposed only through
 * its interface type.
 */
package com.uxcam.internals.screenaction

import com.uxcam.screenaction.internal.GestureUIContentSetter
import com.uxcam.screenaction.repository.UXCamScreenActionContentRepository
import com.uxcam.screenaction.repository.UXCamScreenActionContentRepositoryImpl

internal class GestureUIContentSetterImpl(
    gestureContentRepository: UXCamScreenActionContentRepositoryImpl
) : GestureUIContentSetter {

    @JvmField
    val repository: UXCamScreenActionContentRepository = gestureContentRepository
}
