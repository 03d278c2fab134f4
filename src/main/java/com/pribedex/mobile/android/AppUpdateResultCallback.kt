/*
 * Handles the result of an app update flow and chooses what to do by kind. For kind 0, any result
 * other than RESULT_OK is logged and the update check is started again on the activity's coroutine
 * scope and dispatcher. For any other kind, RESULT_OK is only logged. A cancelled or any other
 * result finishes the activity.
 */
package com.pribedex.mobile.android

import android.app.Activity
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import kotlinx.coroutines.launch

class AppUpdateResultCallback(
    val activity: MainActivity,
    val kind: Int
): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when(kind) {
            // Kind 0 is the path whose failure retries through retryFlexibleAppUpdate. A failure
            // here never closes the activity.
            0 -> {
                if (result.resultCode != Activity.RESULT_OK) {
                    Log.e("MainActivity", "Failed App Update: ${result.resultCode}")
                    activity.coroutineScope.launch(activity.coroutineDispatcher) {
                        retryFlexibleAppUpdate(activity)
                    }
                }
            }
            else -> {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        Log.d("MainActivity", "Success App Update: RESULT_OK, CODE: 1")
                    }

                    Activity.RESULT_CANCELED -> {
                        Log.e("MainActivity", "Failed App Update: RESULT_CANCELED,  CODE: ${Activity.RESULT_CANCELED}")
                        // Cancelling and any unknown result code end the same way, with the
                        // activity finished, and differ only in their log line.
                        activity.finish()
                    }

                    else -> {
                        Log.e("MainActivity", "Failed App Update: ${result.resultCode}")
                        activity.finish()
                    }
                }
            }
        }
    }
}

// Starts the update check again, which offers the flexible update once more when one is available.
internal suspend fun retryFlexibleAppUpdate(activity: MainActivity) = activity.appUpdateUtil.checkForUpdate()
