/*
 * Plays one sound resource through a new MediaPlayer and suspends the caller until playback has
 * ended.
 */
package com.pribedex.mobile.app.feature.drive.notification

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun SoundDriveModeNotifier.playAudio(type: SoundDriveModeNotifier.SoundType) {
    val audioUri =
        Uri.parse("android.resource://${context.packageName}/${type.resourceName}")

    // The new player is stored in the notifier's mediaPlayer before setup and replaces any earlier
    // reference.
    MediaPlayer().also {
        this.mediaPlayer = it
    }.setDataSource(context, audioUri)

    mediaPlayer.setAudioAttributes(
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
    )

    // Suspends until playback has completed
    suspendCoroutine { continuation ->
        mediaPlayer.apply {
            // Reset and release happen before the coroutine resumes. If completion never fires,
            // the caller stays suspended.
            setOnCompletionListener {
                it.reset()
                it.release()
                continuation.resume(Unit)
            }
            // Playback starts only after asynchronous preparation, so both listeners are set
            // before prepareAsync.
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }
}
