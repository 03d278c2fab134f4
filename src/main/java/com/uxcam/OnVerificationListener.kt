package com.uxcam

/**
 * Told whether UXCam accepted the session that was just started.
 */
interface OnVerificationListener {
    fun onVerificationSuccess()

    fun onVerificationFailed(errorMessage: String?)
}
