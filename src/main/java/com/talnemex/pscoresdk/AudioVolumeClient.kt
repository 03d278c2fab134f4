/*
 * Binds to the PS Core audio volume service and wraps its calls so each returns a Kotlin Result.
 * Work runs inside withConnection, whose receiver is a Methods holding the bound interface as a
 * Result<Any>. mapCatching turns a failed bind, a failed cast to IAudioVolume or any exception
 * from the remote call into a failure. Per-stream calls first ask the remote for its API version,
 * while the whole-volume calls have no such check.
 */
package com.talnemex.pscoresdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection

/**
 * ipc-core [Connection] to the audio volume service of PS Core.
 */
public class AudioVolumeClient(context: Context) : Connection<AudioVolumeClient.Methods> {
    public companion object {
        /**
         * The major version of the AudioVolumeClient to use.
         */
        public const val VERSION: Int = 2
    }

    /**
     * The underlying remote service connection
     */
    private val connection = RemoteServiceConnection(
        CoreService(
            context,
            Constants.PSCORE_PACKAGE_NAME,
            Constants.AUDIO_VOL_SVC_CLASS_NAME,
            IAudioVolume.Stub::asInterface,
        ),
        ::Methods,
    )

    override suspend fun <ResultClass> withConnection(call: suspend Methods.() -> ResultClass): ResultClass {
        return connection.withConnection(call)
    }

    /**
     * The interface bound to the remote service.
     */
    public class Methods internal constructor(private val serviceInterface: Result<Any>) : AidlMethods {
        override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface
            .mapCatching { (it as IAudioVolume).getServiceApiVersion() }

        public fun isAudioStreamEnabled(stream: Int): Result<Boolean> = serviceInterface
            .mapCatching {
                val volume = it as IAudioVolume
                // Services that report an API version below 2 are refused. With version 1, this
                // throws before isAudioStreamEnabled is called, and the caller gets a failure
                // carrying the IllegalStateException. The check costs one extra remote call on
                // every use.
                if (volume.getServiceApiVersion() < 2) {
                    throw IllegalStateException("Remote application does not support individual stream check")
                }

                volume.isAudioStreamEnabled(stream)
            }

        public fun isAudioVolumeEnabled(): Result<Boolean> = serviceInterface
            .mapCatching {
                (it as IAudioVolume).isAudioVolumeEnabled()
            }

        public fun setAudioStreamEnabled(stream: Int, isEnabled: Boolean): Result<Unit> = serviceInterface
            .mapCatching {
                val volume = it as IAudioVolume
                // This is the same version gate as isAudioStreamEnabled, so on a version 1 service
                // nothing is changed and the result is a failure.
                if (volume.getServiceApiVersion() < 2) {
                    throw IllegalStateException("Remote application does not support setting individual stream enabled")
                }
                volume.setAudioStreamEnabled(stream, isEnabled)
            }

        public fun setAudioVolumeEnabled(isEnabled: Boolean): Result<Unit> = serviceInterface
            .mapCatching {
                (it as IAudioVolume).setAudioVolumeEnabled(isEnabled)
            }
    }
}
