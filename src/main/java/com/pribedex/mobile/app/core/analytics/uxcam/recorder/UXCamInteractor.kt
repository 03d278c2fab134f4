package com.pribedex.mobile.app.core.analytics.uxcam.recorder

import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import com.uxcam.OnVerificationListener
import com.uxcam.datamodel.UXConfig
import com.uxcam.screenshot.model.UXCamBlur

/**
 * Per-start state for the recorder. The recorder resets these fields when recording stops and
 * creates a fresh instance on the next start.
 */
class UXCamInteractor(val config: UXConfig)
{
        /**
         * true once UXCam has been started for this interactor
         */
        var initialized: Boolean = false

        /**
         * the latest screen name.
         */
        var screenTag: ScreenTag? = null

        /**
         * session properties to send again once UXCam verifies the session.
         */
        val sessionProperties: MutableMap<String, String> = LinkedHashMap()

        /**
         * the verification callback registered with UXCam.
         */
        var verificationListener: OnVerificationListener? = null

        private val blur = UXCamBlur.Builder().blurRadius(10).build()
    }
