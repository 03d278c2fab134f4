/*
 * Drives SDK setup as a queue of loader actions, run one at a time for a session configurator.
 * performSetupAction marks the manager launched and queues an action right away if the IPC
 * services are already connected; otherwise it connects first, and the connect listener queues the
 * action once the link is up. runNext takes one action from the queue, arms a ten-minute watchdog
 * and hands the action's ConfigLoader to a shared thread pool. Results come back on the main
 * handler, which clears the action and moves on. An empty queue ends the run through onFinished,
 * and a server config change ends it through onTerminated.
 */
package com.talnemex.pscoresdk.config.service;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.util.ISystemTime;
import com.talnemex.ipc.util.MainHandler;
import com.talnemex.pscoresdk.SystemConfig;
import com.talnemex.pscoresdk.UserProfile;
import com.talnemex.pscoresdk.config.IUserSessionConfigurator;
import com.talnemex.pscoresdk.config.setup.ConfigLoader;
import com.talnemex.pscoresdk.config.setup.ConfigSetupFinalizer;
import com.talnemex.pscoresdk.config.task.IUserConfigTask;
import com.talnemex.pscoresdk.config.task.IUserConfigTaskFactory;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Performs all actions required to turn on SDK.
 */
public class AppConfigSetupManager<C extends IUserSessionConfigurator> {

    /**
     * Max time to wait connection with IPsCoreIpcApiServices.
     */
    private static final long CONNECTION_TIMEOUT = TimeUnit.MINUTES.toMillis(2);

    /**
     * Upper bound for a single loader action; when it passes, activeLoaderActionTimeout cancels
     * that action and advances the queue.
     */
    private static final long ACTIVE_LOADER_ACTION_TIMEOUT = TimeUnit.MINUTES.toMillis(10);

    /**
     * Holds the application context rather than the context passed in, so the manager does not
     * keep an activity or service alive.
     */
    private final Context appContext;

    private final String loggerTag;

    private final ISystemTime systemTime;

    /**
     * Handed to every new LoaderAction, which passes it on to its ConfigLoader.
     */
    private final IUserConfigTaskFactory<C> taskFactory;

    /**
     * Receives forwarded task errors and the final onFinished or onTerminated; every call to it
     * here is guarded by a null check.
     */
    private final ICallback managerCallback;


    /**
     * IPsCoreIpcApiServices to access remote APIs (UserProfile, SystemConfig).
     */
    private IPsCoreIpcApiServices ipcServices;

    /**
     * Kept from the last non-null argument to performSetupAction; while it is null,
     * addLoaderAction queues nothing.
     */
    private C sessionConfigurator;

    /**
     * One listener instance, reused for every IPsCoreIpcApiServices that connectToServices builds.
     */
    private final OnConnectListener onConnectListener = new OnConnectListenerImpl();


    /**
     * Uses as task queue. All new tasks should be added to this queue before launch.
     */
    private final Queue<LoaderAction> loaderActionQueue = new LinkedList<>();


    /**
     * Posted with CONNECTION_TIMEOUT by connectToServices, and removed when onConnect fires or the
     * services are destroyed. If the connection never arrives, the run ends through shutdown and
     * onFinished.
     */
    private final Runnable timeoutAction = new Runnable() {
        @Override
        public void run() {
            shutdown();
        }
    };


    /**
     * Indicates that manager is already launched.
     */
    private boolean isLaunched = false;


    /**
     * Reference to active loader action.
     */
    @Nullable
    private LoaderAction activeLoaderAction = null;


    /**
     * Uses to restrict execution of hung active loader action.
     */
    @NonNull
    private final Runnable activeLoaderActionTimeout = new Runnable() {
        // Runs on the main handler after ACTIVE_LOADER_ACTION_TIMEOUT. It cancels the stuck action
        // so its late results are ignored, then starts the next queued action, or shuts down when
        // none remain.
        @Override
        public void run() {
            clearActiveLoaderAction();
            runNext();
        }
    };


    /**
     * @param loggerTag
     *         is a tag used for log messages
     */
    public AppConfigSetupManager(Context applicationContext, IUserConfigTaskFactory<C> taskFactory,
                                 ISystemTime systemTime, @NonNull String loggerTag,
                                 @NonNull ICallback managerCallback) {
        this.appContext = applicationContext.getApplicationContext();
        this.taskFactory = taskFactory;
        this.systemTime = systemTime;
        this.managerCallback = managerCallback;
        this.loggerTag = loggerTag;
    }


    /**
     * Launches new tasks execution.
     */
    private void runNext() {
        // A second action must not start while one is running. Nothing starts after shutdown,
        // terminate or destroy has cleared isLaunched; queued actions stay in place for a later
        // runNext.
        if (activeLoaderAction != null || !isLaunched) {
            Log.d(loggerTag, "Unable to run next loader task: isLaunched=" + isLaunched +
                    ", activeLoaderAction=" + activeLoaderAction
            );
            return;
        }

        if (!loaderActionQueue.isEmpty()) {
            Log.d(loggerTag, "Starting next Loader Action");
            // The watchdog is armed before the action runs, and clearActiveLoaderAction disarms it
            // when the action reports back.
            startActiveLoaderActionTimeout();
            activeLoaderAction = loaderActionQueue.poll();
            if (activeLoaderAction != null) {
                activeLoaderAction.run();
            }
        } else {
            Log.d(loggerTag, "No Loader Actions");
            // With the queue drained, the run is complete: isLaunched is cleared and onFinished is
            // posted. No watchdog is armed on this path.
            shutdown();
        }
    }


    /**
     * Clears all related with active loader action references, cancel it.
     * To "clear" means - sets field value to null.
     */
    private void clearActiveLoaderAction() {
        // Cancelling first marks the action, so any result it has already posted to the main
        // handler is dropped by its notifyLoaderCallbacks check.
        if (activeLoaderAction != null) {
            activeLoaderAction.cancel();
        }
        activeLoaderAction = null;
        // Disarming the watchdog here keeps it from firing after the action has already ended and
        // cancelling the next one.
        stopActiveLoaderActionTimeout();
    }


    /**
     * Adds configurator task depending on manager state and passed params.
     */
    private void addLoaderAction() {
        Log.d(loggerTag, "Adding new Loader Action task");
        if (sessionConfigurator != null) {
            // Each action captures the current configurator, services and task factory. Its
            // overrides route the action's outcomes back into this manager's queue and callback.
            LoaderAction loaderAction = new LoaderAction<C>(appContext,
                    sessionConfigurator, taskFactory, ipcServices, systemTime, loggerTag) {
                @Override
                public void onLoaderActionDone() {
                    // Normal completion, which includes loads that failed for any reason other
                    // than a server config change: free the slot and move to the next queued
                    // action.
                    clearActiveLoaderAction();
                    runNext();
                }

                @Override
                public void onServerConfigChanged() {
                    // A server config change stops the whole run. Any actions still queued stay
                    // unstarted, because terminate clears isLaunched and runNext then refuses to
                    // run.
                    clearActiveLoaderAction();
                    terminate(ICallback.ErrorType.SERVER_CONFIG_CHANGED_ERROR);
                }

                @Override
                public void handleErrorNotification(ConfigLoader.LoaderTask task, String errorMessage) {
                    if (managerCallback != null) {
                        managerCallback.handleErrorNotification(task, errorMessage);
                    }
                }

                @Override
                public void handleErrorNotification(IUserConfigTask task, String errorMessage) {
                    if (managerCallback != null) {
                        managerCallback.handleErrorNotification(task, errorMessage);
                    }
                }

            };

            loaderActionQueue.offer(loaderAction);
        } else {
            Log.d(loggerTag, "Unable to add new Loader task: appFacade=null");
        }

        // Called even when nothing was queued. With an empty queue and no active action, the
        // manager shuts down at once.
        runNext();
    }


    /**
     * Shutdown service when it finish its execution.
     */
    private void shutdown() {
        Log.d(loggerTag, "Shutting down service");
        // Clearing the flag first makes runNext refuse further actions, and makes onConnect shut
        // down instead of queueing work.
        isLaunched = false;
        // Posted to the main handler rather than called directly, so the listener runs on the main
        // thread after the current call returns.
        MainHandler.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (managerCallback != null) {
                    managerCallback.onFinished();
                }
            }
        });
    }


    /**
     * Stops the service due to an error and notifies the callback.
     */
    private void terminate(@NonNull ICallback.ErrorType errorType) {
        Log.d(loggerTag, "Terminating service");
        // Works like shutdown, except the listener receives onTerminated with the error type
        // instead of onFinished.
        isLaunched = false;
        MainHandler.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (managerCallback != null) {
                    managerCallback.onTerminated(errorType);
                }
            }
        });
    }


    /**
     * Runs timeout for running loader action.
     */
    private void startActiveLoaderActionTimeout() {
        Log.d(loggerTag, "Start active loader action timeout");
        // Removing any pending copy first keeps only one watchdog pending. Without this, an
        // earlier posting could cut the new action short.
        stopActiveLoaderActionTimeout();
        MainHandler.HANDLER.postDelayed(activeLoaderActionTimeout, ACTIVE_LOADER_ACTION_TIMEOUT);
    }


    /**
     * Stops timeout for running loader action.
     */
    private void stopActiveLoaderActionTimeout() {
        Log.d(loggerTag, "Stop active loader action timeout");
        MainHandler.HANDLER.removeCallbacks(activeLoaderActionTimeout);
    }


    /**
     * Starts work.
     */
    private void handleStartAction() {
        // Reuses a live connection. Otherwise a new connection is built, and the action is queued
        // later from onConnect.
        if (ipcServices != null && ipcServices.isConnected()) {
            addLoaderAction();
        } else {
            connectToServices();
        }
    }


    /**
     * Free all associated with currently active loader references
     * and stop any work immediately.
     */
    public void destroy() {
        Log.d(loggerTag, "App Config Setup manager - destroying");
        // Cleared first, so any runNext that runs on the main handler afterwards refuses to start
        // work.
        isLaunched = false;
        // Iterates over a copy of the queue and cancels each pending action, which stops its
        // loader before the queue is emptied.
        for (LoaderAction loaderTask : new LinkedList<>(loaderActionQueue)) {
            loaderTask.cancel();
        }

        loaderActionQueue.clear();

        // Cancels the running action and its watchdog; destroyServices then disconnects IPC and
        // removes the connection timeout.
        clearActiveLoaderAction();

        destroyServices();
    }


    /**
     * Need to check whether this manager launched or not.
     */
    public boolean isLaunched() {
        return isLaunched;
    }


    /**
     * Launches the manager and starts a setup action for the passed session configurator.
     */
    public void performSetupAction(C sessionConfigurator) {
        Log.d(loggerTag, "App Config Setup manager - performing new setup action");
        // Calling this while already launched just queues another action behind the current one,
        // and the queue runs them in order.
        if (!isLaunched) {
            isLaunched = true;
        }

        // A null argument keeps the configurator stored earlier, so the first call must pass a
        // non-null one for any action to be queued.
        if (sessionConfigurator != null) {
            this.sessionConfigurator = sessionConfigurator;
        }
        handleStartAction();
    }


    /**
     * Connects remote services and starts the connection timeout.
     */
    private void connectToServices() {
        // Any earlier connection and its pending timeout are released before a new connection is
        // built.
        destroyServices();

        Log.d(loggerTag, "Connecting Remote Services");

        // The connection exposes the UserProfile and SystemConfig APIs and reports its connect
        // event to onConnectListener.
        ipcServices = new IPsCoreIpcApiServices.Builder(appContext)
                .addApi(UserProfile.API)
                .addApi(SystemConfig.API)
                .addOnConnectListener(onConnectListener)
                .build();

        ipcServices.connect();

        // Connection watchdog: if onConnect has not run within two minutes, timeoutAction shuts
        // the manager down.
        MainHandler.HANDLER.postDelayed(timeoutAction, CONNECTION_TIMEOUT);
    }


    /**
     * Disconnects IPsCoreIpcApiServices and free all depending
     * references.
     */
    private void destroyServices() {
        if (ipcServices != null) {
            Log.d(loggerTag, "Destroying Remote Services");
            ipcServices.destroy();
        }

        MainHandler.HANDLER.removeCallbacks(timeoutAction);
    }


    /**
     * Task which performs all loader actions in separate thread.
     */
    public static abstract class LoaderAction<C extends IUserSessionConfigurator>
            implements Runnable {

        // thread pool which executes all work asynchronously
        private static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(5);

        /**
         * Indicates that action already cancelled.
         */
        private volatile boolean isCancelled;

        /**
         * Guards isCancelled: cancel writes the flag under this lock, and notifyLoaderCallbacks
         * reads it under the same lock.
         */
        @NonNull
        private final Object lock = new Object();

        /**
         * Main loader task.
         */
        private final ConfigLoader<C> configLoader;


        /**
         * @param loggerTag
         *         is a tag used for log messages
         */
        public LoaderAction(Context context, final C sessionConfigurator,
                            IUserConfigTaskFactory<C> taskFactory, IPsCoreIpcApiServices ipcServices,
                            ISystemTime systemTime, @NonNull String loggerTag) {
            // Only the application context is passed on to the ConfigLoader.
            context = context.getApplicationContext();
            configLoader = new ConfigLoader<>(context,
                    loggerTag,
                    sessionConfigurator,
                    ipcServices,
                    systemTime,
                    taskFactory,
                    new ConfigLoader.LoaderCallback() {
                        @Override
                        public void onDone(@NonNull ResultType resultType) {
                            // Results that arrive after cancel are dropped, so a removed or
                            // timed-out action cannot advance the manager's queue.
                            if (!checkNotifyLoaderCallbacks(LoaderAction.this)) {
                                return;
                            }

                            // SUCCESS runs finalization before reporting done.
                            // SERVER_CONFIG_CHANGED_ERROR is reported separately so the manager
                            // can terminate. Every other result counts as done.
                            switch (resultType) {
                                case SUCCESS:
                                    finalizeData();
                                    break;
                                case SERVER_CONFIG_CHANGED_ERROR:
                                    triggerOnServerConfigChanged(LoaderAction.this);
                                    break;
                                default:
                                    triggerOnLoaderActionDone(LoaderAction.this);
                                    break;
                            }
                        }

                        private void finalizeData() {
                            // Finalization reports back through InvalidatedCallback, and only then
                            // is the action marked done, so the next action starts only after
                            // finalization completes.
                            ConfigSetupFinalizer configSetupFinalizer = new ConfigSetupFinalizer();
                            configSetupFinalizer.processFinalization(sessionConfigurator, new IUserSessionConfigurator.InvalidatedCallback() {
                                @Override
                                public void onCompleted() {
                                    triggerOnLoaderActionDone(LoaderAction.this);
                                }
                            });
                        }

                        @Override
                        public void notifyConfigTaskError(@NonNull IUserConfigTask task, @NonNull String errorMessage) {
                            if (!checkNotifyLoaderCallbacks(LoaderAction.this)) {
                                return;
                            }

                            // The error is forwarded without ending the action.
                            handleErrorNotification(task, errorMessage);
                        }

                        @Override
                        public void notifyLoaderTaskError(@NonNull ConfigLoader.LoaderTask task, @NonNull String errorMessage) {
                            if (!checkNotifyLoaderCallbacks(LoaderAction.this)) {
                                return;
                            }

                            handleErrorNotification(task, errorMessage);
                        }
                    });
        }


        /**
         * Returns whether loader callbacks should be notified (the action is not cancelled).
         */
        private boolean notifyLoaderCallbacks() {
            synchronized (lock) {
                return !isCancelled;
            }
        }


        /**
         * Checks at loader action that callbacks should be notified or not (in case action is not cancelled).
         */
        public static boolean checkNotifyLoaderCallbacks(@NonNull LoaderAction loaderAction) {
            return loaderAction.notifyLoaderCallbacks();
        }


        /**
         * Cancels active action. If active action cancelled (after method call)
         * - any handler does not called.
         */
        public void cancel() {
            // The flag is set before the loader is cancelled, so any callback raised while the
            // loader winds down is already ignored.
            synchronized (lock) {
                isCancelled = true;
            }
            configLoader.cancel();
        }


        private void onLoaderActionDoneInternal() {
            // Results are delivered on the main handler. The cancel flag is checked again there,
            // because cancel can happen between posting and running.
            MainHandler.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (!notifyLoaderCallbacks()) {
                        return;
                    }
                    onLoaderActionDone();
                }
            });
        }

        /**
         * Static entry point used from the anonymous loader callback to reach this action's
         * posting logic.
         */
        public static void triggerOnLoaderActionDone(@NonNull LoaderAction loaderAction) {
            loaderAction.onLoaderActionDoneInternal();
        }

        /**
         * Calls when task completes(regardless has it done or not).
         */
        public abstract void onLoaderActionDone();


        private void onServerConfigChangedInternal() {
            MainHandler.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (!notifyLoaderCallbacks()) {
                        return;
                    }
                    onServerConfigChanged();
                }
            });
        }

        /**
         * Static entry point used from the anonymous loader callback for the server-config-changed
         * path.
         */
        public static void triggerOnServerConfigChanged(@NonNull LoaderAction loaderAction) {
            loaderAction.onServerConfigChangedInternal();
        }

        /**
         * Calls when server config changes.
         */
        public abstract void onServerConfigChanged();


        /**
         * Returns at once. The ConfigLoader runs on one of five pooled threads shared by all
         * actions, and its results come back through the main handler.
         */
        @Override
        public void run() {
            THREAD_POOL.submit(configLoader);
        }


        /**
         * Calls each time when configuration task failed.
         */
        public abstract void handleErrorNotification(@NonNull IUserConfigTask configTask,
                                                     @NonNull String errorDetails);

        /**
         * Calls each time when configuration loader failed.
         */
        public abstract void handleErrorNotification(@NonNull ConfigLoader.LoaderTask loaderTask,
                                                     @NonNull String errorDetails);
    }


    /**
     * Listens manager callback actions. {@link #onFinished()} and {@link #onTerminated(ErrorType)}
     * are posted to the main thread.
     */
    public static abstract class ICallback {
        /**
         * Errors may occur in Manager.
         */
        public enum ErrorType {
            /**
             * The only error type; it is raised when a loader action reports
             * SERVER_CONFIG_CHANGED_ERROR.
             */
            SERVER_CONFIG_CHANGED_ERROR
        }

        /**
         * Forwarded from a loader action each time a config task fails. It is not posted to the
         * main handler, so it runs on the thread that raised the error in the loader.
         */
        public abstract void handleErrorNotification(@NonNull IUserConfigTask configTask,
                                                     @NonNull String errorDetails);

        public abstract void handleErrorNotification(@NonNull ConfigLoader.LoaderTask loaderTask,
                                                     @NonNull String errorDetails);


        /**
         * Calls each time when manager has finished it's work.
         */
        public abstract void onFinished();


        /**
         * Calls each time when manager has terminated
         * (means that it's processing was interrupted due to some error).
         */
        public abstract void onTerminated(@NonNull ErrorType errorType);
    }


    /**
     * Listens events from {@link IPsCoreIpcApiServices}.
     */
    private class OnConnectListenerImpl implements OnConnectListener {
        @Override
        public void onConnect() {
            Log.d(loggerTag, "Remote Services connected");

            // The connection arrived in time, so the connection watchdog is removed before
            // anything else is decided.
            MainHandler.HANDLER.removeCallbacks(timeoutAction);

            // The manager may have been shut down or destroyed while connecting. In that case
            // nothing is queued and onFinished is posted.
            if (ipcServices != null && ipcServices.isConnected() && isLaunched) {
                addLoaderAction();
            } else {
                shutdown();
            }
        }
    }

    /**
     * The static accessors below expose a given manager's private state and steps to code outside
     * the instance, bypassing its public methods.
     */
    public static boolean getLaunched(AppConfigSetupManager appConfigSetupManager) {
        return appConfigSetupManager.isLaunched;
    }

    public static IPsCoreIpcApiServices getIpcServices(AppConfigSetupManager appConfigSetupManager) {
        return appConfigSetupManager.ipcServices;
    }

    public static Runnable getTimeoutAction(AppConfigSetupManager appConfigSetupManager) {
        return appConfigSetupManager.timeoutAction;
    }

    public static void triggerAddLoaderAction(AppConfigSetupManager appConfigSetupManager) {
        appConfigSetupManager.addLoaderAction();
    }

    public static void triggerShutdown(AppConfigSetupManager appConfigSetupManager) {
        appConfigSetupManager.shutdown();
    }

    public static ICallback getManagerCallback(AppConfigSetupManager appConfigSetupManager) {
        return appConfigSetupManager.managerCallback;
    }

    public static String getLoggerTag(AppConfigSetupManager appConfigSetupManager) {
        return appConfigSetupManager.loggerTag;
    }

    public static void triggerTerminate(AppConfigSetupManager appConfigSetupManager, ICallback.ErrorType errorType) {
        appConfigSetupManager.terminate(errorType);
    }

    public static void triggerClearActiveLoaderAction(AppConfigSetupManager appConfigSetupManager) {
        appConfigSetupManager.clearActiveLoaderAction();
    }

    public static void triggerRunNext(AppConfigSetupManager appConfigSetupManager) {
        appConfigSetupManager.runNext();
    }
}
