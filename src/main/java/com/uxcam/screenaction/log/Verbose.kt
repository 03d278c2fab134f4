/*
 * Gates Android logcat output behind two process-wide switches set by configure. The plain methods
 * (d, i, w, e) log when verbose output is on, while the debug-prefixed methods log only when
 * verbose and debug are both on. Each call maps the level to the matching Log method and uses the
 * tag's text. Any exception raised while logging is printed instead of being passed to the caller.
 */
package com.uxcam.screenaction.log

import android.util.Log
import com.uxcam.internals.screenaction.LogLevel

class Verbose {

    companion object {
        /**
         * Volatile, so a configure call on one thread is seen by threads that log.
         */
        @Volatile
        private var verboseEnabled: Boolean = false

        @Volatile
        private var debugEnabled: Boolean = false

        @JvmStatic
        fun configure(verbose: Boolean, debug: Boolean = false) {
            verboseEnabled = verbose
            debugEnabled = debug
        }

        @JvmStatic
        fun d(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithLevel(message, LogLevel.DEBUG, logTag)
        }

        @JvmStatic
        fun debugD(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithDebugLevel(message, LogLevel.DEBUG, logTag)
        }

        @JvmStatic
        fun debugE(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithDebugLevel(message, LogLevel.ERROR, logTag)
        }

        @JvmStatic
        fun debugI(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithDebugLevel(message, LogLevel.INFO, logTag)
        }

        @JvmStatic
        fun debugV(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithDebugLevel(message, LogLevel.VERBOSE, logTag)
        }

        @JvmStatic
        fun debugW(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithDebugLevel(message, LogLevel.WARNING, logTag)
        }

        @JvmStatic
        fun e(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithLevel(message, LogLevel.ERROR, logTag)
        }

        @JvmStatic
        fun i(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithLevel(message, LogLevel.INFO, logTag)
        }

        @JvmStatic
        fun w(message: String, logTag: LogTag = LogTag.DEFAULT) {
            logWithLevel(message, LogLevel.WARNING, logTag)
        }

        private fun logWithDebugLevel(message: String, logLevel: LogLevel, logTag: LogTag) {
            try {
                // For example, configure(true) lets e() through but silences debugE(), while
                // configure(true, true) lets both through.
                if (verboseEnabled && debugEnabled) {
                    when (logLevel) {
                        LogLevel.DEBUG -> Log.d(logTag.tag, message)
                        LogLevel.INFO -> Log.i(logTag.tag, message)
                        LogLevel.VERBOSE -> Log.v(logTag.tag, message)
                        LogLevel.WARNING -> Log.w(logTag.tag, message)
                        LogLevel.ERROR -> Log.e(logTag.tag, message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun logWithLevel(message: String, logLevel: LogLevel, logTag: LogTag) {
            try {
                // debugEnabled is not checked here, so configure(false, true) still silences every
                // method.
                if (verboseEnabled) {
                    when (logLevel) {
                        LogLevel.DEBUG -> Log.d(logTag.tag, message)
                        LogLevel.INFO -> Log.i(logTag.tag, message)
                        LogLevel.VERBOSE -> Log.v(logTag.tag, message)
                        LogLevel.WARNING -> Log.w(logTag.tag, message)
                        LogLevel.ERROR -> Log.e(logTag.tag, message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each constant's text is its logcat tag. All of them start with "UXCam:", and DEFAULT is that
     * prefix alone.
     */
    enum class LogTag(private val tagText: String) {
        DEFAULT("UXCam:"),
        VERIFY("UXCam: Verify"),
        SESSION("UXCam: Session"),
        RECORDING("UXCam: Recording"),
        SESSION_UPLOAD("UXCam: Session Upload"),
        USER_PROPERTIES("UXCam: UserProperties"),
        EVENT("UXCam: Event"),
        OCCLUSION("UXCam: Occlusion"),
        SCREEN_RECORDING("UXCam: Screen Recording");

        /**
         * Returns the same text as toString, so either one can be passed as the tag.
         */
        val tag: String get() = tagText

        override fun toString(): String {
            return tagText
        }
    }
}
