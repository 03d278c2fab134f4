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
enum class wo {
    READY,
    SCHEDULED,
    COMPLETED,
    FAILED,
}

/**
 * Upload task of one session: its id (a), state (q), whether it timed out (l) or was forced (m),
 * the last error (n), the failure count (o) and the time of the next retry (p).
 */
class wp(@JvmField val a: String) {
    @JvmField var q = wo.READY
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var n: String? = null
    @JvmField var o = 0
    @JvmField var p = 0L

    /** Ready to be uploaded. */
    fun b(): Boolean = q == wo.READY
}

/** Stored record of an upload task: id and state name. */
class wj(@JvmField val a: String, @JvmField val p: String)

/** Records of the upload tasks, with their last errors. */
class k0 {
    fun d(task: wp) {
        records.remove(task.a)
    }

    companion object {
        internal val records = ConcurrentHashMap<String, wj>()
        private val errors = ConcurrentHashMap<String, String>()

        @JvmStatic
        fun c(task: wp) {
            records[task.a] = wj(task.a, task.q.name)
        }

        @JvmStatic
        fun f(id: String, state: wo) {
            records[id] = wj(id, state.name)
        }

        @JvmStatic
        fun g(id: String, error: String?) {
            if (error == null) errors.remove(id) else errors[id] = error
        }
    }
}

/** The upload tasks of this process (a) and their records (b). */
class vb {
    @JvmField val a = ConcurrentHashMap<String, wp>()
    @JvmField val b = k0()

    fun a(): ArrayList<wp> = ArrayList(a.values)

    /** A finished task is dropped with its record. */
    fun a(task: wp) = f(task.a)

    fun b(): List<wj> = ArrayList(k0.records.values)

    fun k(id: String): wp? = a[id]

    fun g(id: String, state: wo) {
        a[id]?.q = state
        k0.f(id, state)
    }

    /** A task for a session recorded while offline. */
    fun h(id: String, @Suppress("UNUSED_PARAMETER") file: File, @Suppress("UNUSED_PARAMETER") createdAtMs: Long) {
        val task = wp(id)
        a[id] = task
        k0.c(task)
    }

    fun f(id: String) {
        a.remove(id)
        k0.records.remove(id)
    }
}

/** Result of scheduling an upload: pq scheduled, pp failed with a. */
sealed class pr

class pq : pr()

class pp(@JvmField val a: Throwable) : pr()

/** Uploads sessions at once (d, a) or after a delay on a timer (c). */
class ln(private val context: Context) {
    private val timer = Timer("UXCam-upload", true)

    fun c(ctx: Context, id: String, delayMs: Long): pr =
        try {
            timer.schedule(delayMs) { d(ctx, id) }
            pq()
        } catch (e: Exception) {
            pp(e)
        }

    fun d(ctx: Context, id: String) {
        SessionUploadExecutor(ctx).upload(id)
    }

    fun a(task: wp) = d(context, task.a)
}

/** Schedules a delayed upload as SessionUploadWorker work. */
class SessionUploadScheduler(private val context: Context) {
    fun d(delayMs: Long, id: String): pr =
        try {
            val request = OneTimeWorkRequestBuilder<SessionUploadWorker>()
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(SessionUploadWorker.KEY_SESSION_ID to id))
                .build()
            WorkManager.getInstance(context).enqueue(request)
            pq()
        } catch (e: Exception) {
            pp(e)
        }
}

/** The upload scheduler in use: the timer one (a) or WorkManager (b, d set). */
object w0 {
    @JvmField
    @Volatile
    var a: ln? = null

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
class oa(@JvmField val a: vb, @JvmField val c: ln) {
    @JvmField val b = a
    @JvmField val d = a.b
    @JvmField val g = AtomicBoolean(false)

    /** Applies the re-verification results: a task found valid is ready again, any other fails. */
    fun c(items: List<wp>, results: Map<*, *>) {
        for (item in items) a.g(item.a, if (results[item.a] == true) wo.READY else wo.FAILED)
    }

    /** Uploads every ready task, one round at a time. */
    fun g() {
        if (!g.compareAndSet(false, true)) return
        try {
            for (task in b.a().filter { it.b() }) {
                c.a(task)
                a.g(task.a, wo.COMPLETED)
            }
        } finally {
            g.set(false)
        }
    }

    companion object {
        @JvmStatic
        fun b(task: wp) {
            Verbose.debugD("[OFFLINE-PURGE] Dropping pending session ${task.a}", Verbose.LogTag.SESSION_UPLOAD)
        }
    }
}

/**
 * The offline sessions: a the tasks, c and f the uploader, d drops finished tasks, e runs the
 * uploads. f() puts failed tasks whose retry time has come back into the queue and uploads.
 */
class wn(context: Context) {
    @JvmField val a = vb()
    @JvmField val f = oa(a, ln(context))
    @JvmField val c = f
    @JvmField val d = a
    @JvmField val e = f

    fun f() {
        val now = System.currentTimeMillis()
        for (task in a.a()) if (task.q == wo.FAILED && task.p <= now) a.g(task.a, wo.READY)
        e.g()
    }
}

/** The current session's id (a) and whether two ids name the same session (b). */
object ae {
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
class na(@JvmField val i: File, @JvmField val f: hx)

/** Session files on disk. */
object hr {
    @JvmStatic
    fun a(file: File) {
        file.delete()
    }
}

/** The session files known to be waiting for upload. */
class hx {
    val files: MutableSet<File> = ConcurrentHashMap.newKeySet()

    fun a(file: File) {
        files.remove(file)
    }
}

/** SDK-internal reports, written to the log: a for ANRs in the SDK, c for information, d for errors. */
object x {
    @JvmStatic
    fun a(name: String, details: Map<*, *>) = Verbose.debugW("$name $details")

    @JvmStatic
    fun c(name: String, details: Map<*, *>) = Verbose.debugI("$name $details")

    @JvmStatic
    fun d(name: String, details: Map<*, *>) = Verbose.debugE("$name $details")
}
