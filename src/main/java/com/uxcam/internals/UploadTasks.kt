package com.uxcam.internals

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenaction.utils.SessionTimeRegistry
import com.uxcam.upload.worker.SessionUploadWorker
import java.io.File
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.schedule

/** States of an upload task. */
enum class UploadTaskState {
    READY,
    SCHEDULED,
    COMPLETED,
    FAILED,
}

/**
 * Upload task of one session: its id (a), state (q), whether it timed out (l) or was forced (m),
 * the last error (n), the failure count (o) and the time of the next retry (p).
 */
class UploadTask(@JvmField val a: String) {
    @JvmField var q = UploadTaskState.READY
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var n: String? = null
    @JvmField var o = 0
    @JvmField var p = 0L

    /** Ready to be uploaded. */
    fun b(): Boolean = q == UploadTaskState.READY
}

/** Stored record of an upload task: id and state name. */
class UploadTaskRecord(@JvmField val a: String, @JvmField val p: String)

/** Records of the upload tasks, with their last errors. */
class UploadTaskRecords {
    fun d(task: UploadTask) {
        records.remove(task.a)
    }

    companion object {
        internal val records = ConcurrentHashMap<String, UploadTaskRecord>()
        private val errors = ConcurrentHashMap<String, String>()

        @JvmStatic
        fun c(task: UploadTask) {
            records[task.a] = UploadTaskRecord(task.a, task.q.name)
        }

        @JvmStatic
        fun f(id: String, state: UploadTaskState) {
            records[id] = UploadTaskRecord(id, state.name)
        }

        @JvmStatic
        fun g(id: String, error: String?) {
            if (error == null) errors.remove(id) else errors[id] = error
        }
    }
}

/** The upload tasks of this process (a) and their records (b). */
class UploadTaskRegistry {
    @JvmField val a = ConcurrentHashMap<String, UploadTask>()
    @JvmField val b = UploadTaskRecords()

    fun a(): ArrayList<UploadTask> = ArrayList(a.values)

    /** A finished task is dropped with its record. */
    fun a(task: UploadTask) = f(task.a)

    fun b(): List<UploadTaskRecord> = ArrayList(UploadTaskRecords.records.values)

    fun k(id: String): UploadTask? = a[id]

    fun g(id: String, state: UploadTaskState) {
        a[id]?.q = state
        UploadTaskRecords.f(id, state)
    }

    /** A task for a session recorded while offline. */
    fun h(id: String, @Suppress("UNUSED_PARAMETER") file: File, @Suppress("UNUSED_PARAMETER") createdAtMs: Long) {
        val task = UploadTask(id)
        a[id] = task
        UploadTaskRecords.c(task)
    }

    fun f(id: String) {
        a.remove(id)
        UploadTaskRecords.records.remove(id)
    }
}

/** Result of scheduling an upload: UploadScheduled, or UploadScheduleFailed with the error a. */
sealed class UploadScheduleResult

class UploadScheduled : UploadScheduleResult()

class UploadScheduleFailed(@JvmField val a: Throwable) : UploadScheduleResult()

/** Uploads sessions at once (d, a) or after a delay on a timer (c). */
class TimerSessionUploader(private val context: Context) {
    private val timer = Timer("UXCam-upload", true)

    fun c(ctx: Context, id: String, delayMs: Long): UploadScheduleResult =
        try {
            timer.schedule(delayMs) { d(ctx, id) }
            UploadScheduled()
        } catch (e: Exception) {
            UploadScheduleFailed(e)
        }

    fun d(ctx: Context, id: String) {
        SessionUploadExecutor(ctx).upload(id)
    }

    fun a(task: UploadTask) = d(context, task.a)
}

/** Schedules a delayed upload as SessionUploadWorker work. */
class SessionUploadScheduler(private val context: Context) {
    fun d(delayMs: Long, id: String): UploadScheduleResult =
        try {
            val request = OneTimeWorkRequestBuilder<SessionUploadWorker>()
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(SessionUploadWorker.KEY_SESSION_ID to id))
                .build()
            WorkManager.getInstance(context).enqueue(request)
            UploadScheduled()
        } catch (e: Exception) {
            UploadScheduleFailed(e)
        }
}

/** The upload scheduler in use: the timer one (a) or WorkManager (b, d set). */
object UploadSchedulerHolder {
    @JvmField
    @Volatile
    var a: TimerSessionUploader? = null

    @JvmField
    @Volatile
    var b: SessionUploadScheduler? = null

    @JvmField
    @Volatile
    var d = false

    /** Sets WorkManager up as the scheduler. */
    fun a(ctx: Context) {
        b = SessionUploadScheduler(ctx.applicationContext)
        d = true
    }
}

/**
 * Uploads the pending tasks (a and b: the task registry, c: the uploader, d: the records); g is
 * set while an upload round runs.
 */
class PendingTaskUploader(@JvmField val a: UploadTaskRegistry, @JvmField val c: TimerSessionUploader) {
    @JvmField val b = a
    @JvmField val d = a.b
    @JvmField val g = AtomicBoolean(false)

    /** Applies the re-verification results: a task found valid is ready again, any other fails. */
    fun c(items: List<UploadTask>, results: Map<*, *>) {
        for (item in items) a.g(item.a, if (results[item.a] == true) UploadTaskState.READY else UploadTaskState.FAILED)
    }

    /** Uploads every ready task, one round at a time. */
    fun g() {
        if (!g.compareAndSet(false, true)) return
        try {
            for (task in b.a().filter { it.b() }) {
                c.a(task)
                a.g(task.a, UploadTaskState.COMPLETED)
            }
        } finally {
            g.set(false)
        }
    }

    companion object {
        @JvmStatic
        fun b(task: UploadTask) {
            Verbose.debugD("[OFFLINE-PURGE] Dropping pending session ${task.a}", Verbose.LogTag.SESSION_UPLOAD)
        }
    }
}

/**
 * The offline sessions: a the tasks, c and f the uploader, d drops finished tasks, e runs the
 * uploads. f() puts failed tasks whose retry time has come back into the queue and uploads.
 */
class OfflineSessionManager(context: Context) {
    @JvmField val a = UploadTaskRegistry()
    @JvmField val f = PendingTaskUploader(a, TimerSessionUploader(context))
    @JvmField val c = f
    @JvmField val d = a
    @JvmField val e = f

    fun f() {
        val now = System.currentTimeMillis()
        for (task in a.a()) if (task.q == UploadTaskState.FAILED && task.p <= now) a.g(task.a, UploadTaskState.READY)
        e.g()
    }
}

/** The current session's id (a) and whether two ids name the same session (b). */
object SessionIds {
    @JvmStatic
    fun a(): String = SessionTimeRegistry.session?.id ?: ""

    @JvmStatic
    fun b(first: String?, second: String?): Boolean = first == second
}

object rk {
    @JvmStatic
    fun a(first: String, second: String): String = first + second
}

/** A session upload with its file (i) in a file store (f). */
class SessionUpload(@JvmField val i: File, @JvmField val f: PendingSessionFiles)

/** Session files on disk. */
object SessionFiles {
    @JvmStatic
    fun a(file: File) {
        file.delete()
    }
}

/** The session files known to be waiting for upload. */
class PendingSessionFiles {
    val files: MutableSet<File> = ConcurrentHashMap.newKeySet()

    fun a(file: File) {
        files.remove(file)
    }
}

/** SDK-internal reports, written to the log: a for ANRs in the SDK, c for information, d for errors. */
object SdkLogReporter {
    @JvmStatic
    fun a(name: String, details: Map<*, *>) = Verbose.debugW("$name $details")

    @JvmStatic
    fun c(name: String, details: Map<*, *>) = Verbose.debugI("$name $details")

    @JvmStatic
    fun d(name: String, details: Map<*, *>) = Verbose.debugE("$name $details")
}
