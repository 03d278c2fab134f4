/*
 * Application entry point. Once Hilt has injected its fields, it starts the background syncers,
 * schedules an hourly sync job that needs a network connection, prunes notification channels and
 * registers activity lifecycle callbacks. It also gives WorkManager a configuration that uses the
 * Hilt worker factory, so workers can receive injected dependencies. Only the reCAPTCHA client
 * setup is launched as a coroutine; onCreate makes the other calls one after another.
 */
package com.pribedex.mobile.android

import android.app.Application
import android.util.Log

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest

import com.pribedex.mobile.android.callbacks.EnforceInternetOnB2CActivityLifecycleCallbacks
import com.pribedex.mobile.android.callbacks.TagB2CScreenActivityLifecycleCallbacks
import com.pribedex.mobile.android.core.sync.AnalyticsHelperSyncer
import com.pribedex.mobile.android.core.sync.LegacyPrePassSessionSyncer
import com.pribedex.mobile.android.core.sync.RuntimeConfigMonitorSyncer
import com.pribedex.mobile.android.core.sync.TspCleanupSyncer
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.sites.sync.SyncScheduler
import com.pribedex.mobile.app.core.data.sites.sync.SyncWorker
import com.pribedex.mobile.app.core.domain.tolls.TollsCoordinator
import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry
import com.pribedex.mobile.app.core.recaptcha.RecaptchaManager
import com.pribedex.mobile.tsp.platformscience.MdmController

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlin.time.Duration.Companion.hours
import kotlin.time.toJavaDuration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt makes this class the root of its component. The Hilt_PrepassApplication base class performs
 * the field injection in its onCreate.
 */
@HiltAndroidApp(Application::class)
class PrepassApplication @Inject constructor() : Hilt_PrepassApplication(), Configuration.Provider {

    @Inject
    lateinit var prePassSessionSyncer: LegacyPrePassSessionSyncer

    @Inject
    lateinit var analyticsHelperSyncer: AnalyticsHelperSyncer

    @Inject
    lateinit var tspCleanupSyncer: TspCleanupSyncer

    @Inject
    lateinit var runtimeConfigMonitorSyncer: RuntimeConfigMonitorSyncer

    @Inject
    lateinit var notificationChannelRegistry: ChannelRegistry

    @Inject
    lateinit var tagB2CScreenActivityLifecycleCallbacks: TagB2CScreenActivityLifecycleCallbacks

    @Inject
    lateinit var mdmController: MdmController

    @Inject
    lateinit var enforceInternetOnB2CActivityLifecycleCallbacks: EnforceInternetOnB2CActivityLifecycleCallbacks

    @Inject
    internal lateinit var recaptchaManager: RecaptchaManager

    @Dispatcher(PrePassDispatchers.Default)
    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @ApplicationScope
    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var syncScheduler: SyncScheduler

    @Inject
    lateinit var tollsCoordinator: TollsCoordinator

    /**
     * The getter builds a new configuration on each read from the injected factory, so it must not
     * be read before injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // super.onCreate() performs the Hilt field injection, so every lateinit field is usable
        // only after this call.
        super.onCreate()
        // Launched on the application scope with the Default dispatcher, so onCreate does not wait
        // and carries on before the client is ready.
        appScope.launch(dispatcher) {
            recaptchaManager.initializeClient()
        }
        // The four syncers are started one after another, in this order.
        prePassSessionSyncer.start()
        analyticsHelperSyncer.start()
        tspCleanupSyncer.start()
        runtimeConfigMonitorSyncer.start()

        // The sync job runs only while a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Repeats every hour. The Kotlin Duration is converted to the java.time form that the
        // builder takes.
        val syncWork = PeriodicWorkRequest.Builder(
            SyncWorker::class.java,
            1.hours.toJavaDuration()
        ).setConstraints(constraints).build()

        // KEEP leaves an already enqueued "sync_task" in place and drops this new request, so an
        // app start does not reset the hourly schedule.
        syncScheduler.worker.enqueueUniquePeriodicWork(
            "sync_task",
            ExistingPeriodicWorkPolicy.KEEP,
            syncWork
        )
        Log.d("SyncScheduler", "enqueueUniquePeriodicWork(sync_task) completed – sync work is scheduled")
        notificationChannelRegistry.pruneChannels()

        mdmController.ignoreBatteryOptimization()
        // The registered callbacks receive lifecycle events for activities from this point on.
        registerActivityLifecycleCallbacks(tagB2CScreenActivityLifecycleCallbacks)
        registerActivityLifecycleCallbacks(enforceInternetOnB2CActivityLifecycleCallbacks)
    }
}
