/*
 * Records the outcome of an upload attempt for one session and, on failure, schedules a delayed
 * retry. On success it clears the task's error, failure count and retry time, marks it COMPLETED
 * and passes the task to sessionStore.d. On failure it stores the error, raises the failure count,
 * computes a backoff and marks the task FAILED. It then asks one of the schedulers held in
 * UploadSchedulerHolder to rerun the task after that delay. UploadSchedulerHolder is shared static
 * state that this code may rewrite when enqueueing through b fails or neither scheduler is set.
 */
package app.session

import com.uxcam.internals.OfflineSessionManager
import com.uxcam.internals.TimerSessionUploader
import com.uxcam.internals.UploadScheduleFailed
import com.uxcam.internals.UploadScheduleResult
import com.uxcam.internals.UploadScheduled
import com.uxcam.internals.UploadSchedulerHolder
import com.uxcam.internals.UploadTaskRecords
import com.uxcam.internals.UploadTaskState
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenaction.utils.Util
import kotlin.math.max
import kotlin.math.min

/**
 * succeeded selects the branch; timedOut and wasForced are used only on success, and errorMessage
 * only on failure.
 */
class SessionRetryTask(val sessionStore: OfflineSessionManager, val succeeded: Boolean, val finishedSessionId: String, val timedOut: Boolean, val wasForced: Boolean, val errorMessage: String?) : Runnable {
    override fun run() {
        val registry = sessionStore.a
        if (succeeded) {
            // l and m are OR-ed with the new flags, so a true value left by an earlier call stays
            // true.
            registry.k(finishedSessionId)?.let { existing ->
                existing.l = timedOut || existing.l
                existing.m = wasForced || existing.m
                existing.n = null
                // Resetting o and p drops the failure count and retry time, so the next failure's
                // backoff starts again at 5000 ms.
                existing.o = 0
                existing.p = 0L
                UploadTaskRecords.g(finishedSessionId, null)
                registry.g(finishedSessionId, UploadTaskState.COMPLETED)
            }
            // The task is looked up again after the state change, so sessionStore.d gets whatever
            // registry.k returns now, and nothing is passed if the session is unknown.
            val followTask = registry.k(finishedSessionId)
            if (followTask != null) {
                sessionStore.d.a(followTask)
            }
        } else {
            // This default delay is used when the registry has no task for this session.
            var backoffMs: Long = 5000
            val task = registry.k(finishedSessionId)
            if (task != null) {
                task.n = errorMessage
                UploadTaskRecords.g(finishedSessionId, errorMessage)
                task.o++
                backoffMs = min(30_000L, task.o * 5000L)
                // p holds the wall-clock time in ms at which the retry becomes due.
                task.p = (System.currentTimeMillis() + backoffMs)
                registry.g(finishedSessionId, UploadTaskState.FAILED)
            }
            val retryTask = registry.k(finishedSessionId)
            if (retryTask != null) {
                val retryScheduler = sessionStore.c
                // The 1000 ms floor only matters if backoffMs were smaller; with the default or
                // the formula above, delay equals backoffMs.
                val delay = max(1000L, backoffMs)
                val ctx = Util.appContext
                // Without an application context nothing is scheduled and the task stays FAILED,
                // but the log line below still runs.
                if (ctx != null) {
                    // Prefer the legacy scheduler, then WorkManager, initializing the scheduler if neither is set
                    val result: UploadScheduleResult = when {
                        UploadSchedulerHolder.a != null -> {
                            UploadSchedulerHolder.a!!.c(ctx, retryTask.a, delay)
                        }
                        UploadSchedulerHolder.b != null -> {
                            // Any result other than UploadScheduled counts as a failure and
                            // triggers the switch below.
                            val result = UploadSchedulerHolder.b!!.d(delay, retryTask.a)
                            if (result is UploadScheduled) {
                                result
                            } else {
                                val error: Throwable? = if (result is UploadScheduleFailed) result.a else null
                                Verbose.debugW(
                                    "[SCHEDULER] WorkManager delayed enqueue failed, switching to legacy: ${error?.message ?: "unknown"}"
                                )
                                // Clearing d and b and installing a TimerSessionUploader in a
                                // makes later runs of this code take the first branch.
                                UploadSchedulerHolder.d = false
                                UploadSchedulerHolder.b = null
                                UploadSchedulerHolder.a = TimerSessionUploader(ctx)
                                val legacy = UploadSchedulerHolder.a
                                if (legacy != null) {
                                    legacy.c(ctx, retryTask.a, delay)
                                } else {
                                    UploadScheduleFailed(
                                        IllegalStateException(
                                            "WorkManager scheduling failed and no legacy delegate available"
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            Verbose.debugW("[SCHEDULER] Not initialized, attempting initialization")
                            // UploadSchedulerHolder.a(ctx) may fill either a or b: a is tried
                            // first, then b, and a failed result is built if both are still null.
                            UploadSchedulerHolder.a(ctx)
                            val legacy = UploadSchedulerHolder.a
                            if (legacy != null) {
                                legacy.c(ctx, retryTask.a, delay)
                            } else {
                                val work = UploadSchedulerHolder.b
                                if (work != null) {
                                    work.d(delay, retryTask.a)
                                } else {
                                    UploadScheduleFailed(
                                        IllegalStateException(
                                            "Upload scheduler not properly initialized"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Only an UploadScheduled result moves the task to SCHEDULED; otherwise it
                    // stays FAILED with its retry time set.
                    if (result is UploadScheduled) {
                        // The SCHEDULED state is written through the registry reached via
                        // sessionStore.c, not through the local registry.
                        retryScheduler.a.g(retryTask.a, UploadTaskState.SCHEDULED)
                    }
                }
                Verbose.debugD("Scheduled retry for session ${retryTask.a} in $delay ms (failures=${retryTask.o})", Verbose.LogTag.SESSION_UPLOAD)
            }
        }
    }
}
