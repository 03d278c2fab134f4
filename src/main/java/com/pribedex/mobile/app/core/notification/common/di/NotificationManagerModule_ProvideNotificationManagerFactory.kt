/*
 * Offers a static route to a NotificationManagerCompat from a caller-supplied Context, making the
 * same NotificationManagerCompat.from call as the module's provider.
 */
package com.pribedex.mobile.app.core.notification.common.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
class NotificationManagerModule_ProvideNotificationManagerFactory :
    Factory<NotificationManagerCompat> {

    // This factory holds no context provider, so it cannot create an instance on its own.
    override fun get(): NotificationManagerCompat = throw NullPointerException()

    companion object {
        // Each call builds a new wrapper; reuse of a single instance comes from the singleton
        // scope on the module method, not from this method.
        @JvmStatic
        fun provideNotificationManager(context: Context): NotificationManagerCompat =
            NotificationManagerCompat.from(context)
    }
}
