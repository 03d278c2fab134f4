package com.pribedex.mobile.app.feature.drive.notification

import android.content.Context
import com.pribedex.mobile.app.core.notification.common.NotificationHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance, whose context may be null.
 */
@Singleton
class TollsNotifier @Inject constructor(
    private val context: Context?,
    private val notificationHelper: NotificationHelper,
) {
}
