package com.pribedex.mobile.android

import com.pribedex.mobile.android.tempupdate.remoteConfig.getRecommendedBuildNumber

import java.time.ZonedDateTime

// Records that the user dismissed the flexible update for the recommended build.
suspend fun MainActivity.dismissFlexibleUpdate() {
    // Uses the recommended build from the configs held at the moment of dismissal, paired with the
    // current time.
    setUserDismiss.updateRepository.setUserDismiss(
       getRecommendedBuildNumber(runtimeConfigMonitor.configs.value),
        ZonedDateTime.now())
}
