/*
 * Runs a WorkManager job that reads a session id from its input data and passes it to
 * SessionUploadExecutor.upload, reporting the outcome to WorkManager.
 */
package com.uxcam.upload.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.uxcam.internals.SessionUploadExecutor
import com.uxcam.screenaction.log.Verbose

class SessionUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val executor = SessionUploadExecutor(applicationContext)

    override suspend fun doWork(): ListenableWorker.Result {
        val sessionId = inputData.getString(KEY_SESSION_ID)
        // A null or blank id ends the work as failed without calling the executor.
        if (sessionId.isNullOrBlank()) {
            Verbose.debugW("[WORKER] Missing session_id input")
            return ListenableWorker.Result.failure()
        }

        Verbose.debugD("")
        executor.upload(sessionId)
        // Success is returned once upload returns, with empty output data.
        return ListenableWorker.Result.success(Data.EMPTY)
    }

    companion object {
        const val KEY_SESSION_ID = "session_id"
        private const val TAG = "SessionUploadWorker"
    }
}
