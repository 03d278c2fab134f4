package com.pribedex.mobile.app.feature.drive.notification

import android.content.Context
import com.pribedex.mobile.app.core.notification.common.NotificationHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance, whose context may be null. DefaultTollsCoordinator posts and dismisses
 * the tolls notifications through it.
 */
@Singleton
class TollsNotifier @Inject constructor(
    @ApplicationContext val context: Context?,
    val notificationHelper: NotificationHelper,
) {
}
