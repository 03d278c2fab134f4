/*
 * Runs one configuration pass on the calling worker thread. It fetches the system config and
 * either stores it or compares it with the stored one, then fetches user auth data, and for each
 * user not yet configured it stores the auth info and runs a queue of per-user tasks from the
 * factory. Every outcome reaches LoaderCallback through MainHandler.HANDLER, so callbacks run on
 * the handler's thread, not on the loading thread. cancel() may be called from another thread: it
 * sets a volatile flag checked between steps and cancels any queued tasks. Exceptions that escape
 * a pass are reported and then either rethrown through the handler or only logged, depending on a
 * timestamp kept in ExceptionDataStorage.
 */
package com.talnemex.pscoresdk.config.setup;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.util.ISystemTime;
import com.talnemex.ipc.util.MainHandler;
import com.talnemex.pscoresdk.R;
import com.talnemex.pscoresdk.config.IUserSessionConfig;
import com.talnemex.pscoresdk.config.IUserSessionConfigurator;
import com.talnemex.pscoresdk.config.task.IUserConfigTask;
import com.talnemex.pscoresdk.config.task.IUserConfigTaskFactory;
import com.talnemex.pscoresdk.data.SystemConfigData;
import com.talnemex.pscoresdk.data.profile.AuthData;
import com.talnemex.pscoresdk.storage.converter.AuthDataConverter;
import com.talnemex.pscoresdk.storage.converter.SystemConfigConverter;
import com.talnemex.pscoresdk.storage.data.SystemConfigInfo;
import com.talnemex.pscoresdk.storage.data.UserAuthInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

@WorkerThread
public class ConfigLoader<C extends IUserSessionConfigurator> implements Runnable {
    /**
     * Minimum gap of 10 seconds between two exceptions that run() rethrows through the handler;
     * closer ones are only logged.
     */
    private static final long RUNTIME_EXCEPTION_TIMEOUT = TimeUnit.SECONDS.toMillis(10);

    /**
     * Pending tasks for the current user: filled by addUserConfigTasks and drained by
     * runUserConfigTasks. It is a concurrent queue because cancel() iterates it from another
     * thread.
     */
    private final Queue<IUserConfigTask> tasksQueue = new ConcurrentLinkedQueue<>();
    private final Context appContext;
    private final String loggerTag;
    private final C sessionConfigurator;
    private final IPsCoreIpcApiServices serviceApi;
    private final ISystemTime systemTime;
    private final IUserConfigTaskFactory<C> tasksFactory;
    private final LoaderCallback callback;
    /**
     * The flag is checked only between steps, so a remote fetch or a task that is already running
     * is not interrupted by it.
     */
    private volatile boolean isCancelled;

    public enum LoaderTask {
        LAUNCH,
        SYSTEM_CONFIG,
        AUTH_DATA_CONFIG,
        LOADER_RUNTIME_EXCEPTION
    }

    public interface LoaderCallback {
        void notifyConfigTaskError(IUserConfigTask task, String reason);

        void notifyLoaderTaskError(LoaderTask task, String reason);

        void onDone(ResultType result);

        /**
         * SERVER_CONFIG_CHANGED_ERROR comes only from configSystem, when a stored config exists
         * and the freshly fetched valid one differs from it on the server side.
         */
        enum ResultType {
            SUCCESS,
            LOADER_ERROR,
            SERVER_CONFIG_CHANGED_ERROR
        }
    }

    public ConfigLoader(Context context,
                        String loggerTag,
                        C sessionConfigurator,
                        IPsCoreIpcApiServices serviceApi,
                        ISystemTime systemTime,
                        IUserConfigTaskFactory<C> tasksFactory,
                        @NonNull LoaderCallback callback) {
        // Keeps only the application context, so the loader does not hold on to an Activity passed
        // in.
        this.appContext = context.getApplicationContext();
        this.loggerTag = loggerTag;
        this.sessionConfigurator = sessionConfigurator;
        this.serviceApi = serviceApi;
        this.systemTime = systemTime;
        this.tasksFactory = tasksFactory;
        this.callback = callback;
    }

    /**
     * Appends the factory's tasks for the current user; runUserConfigTasks empties the queue (by
     * draining or clearing it) before the next user's tasks are added.
     */
    private void addUserConfigTasks(SyncRemoteConfigLoader remoteConfigLoader) {
        Queue<IUserConfigTask> configTasks = tasksFactory.createTasks(sessionConfigurator, remoteConfigLoader);
        tasksQueue.addAll(configTasks);
    }


    /**
     * Returns a non-empty list only when users were found and the pass was not cancelled;
     * otherwise it posts LOADER_ERROR and returns an empty list, which runInternal treats as the
     * signal to stop.
     */
    private List<UserAuthInfo> configAuthData(SyncRemoteConfigLoader loader) {
        Map<Status, List<AuthData>> authData = loader.getAuthDataSync();
        // The status is taken from the map's first key.
        Status status = getStatus(authData);
        List<UserAuthInfo> authDataList = AuthDataConverter.convertAuthDataList(authData, systemTime.currentTimeMillis());
        final boolean isUserExist = !authDataList.isEmpty();
        Log.d(loggerTag, "User Auth config result: " + isUserExist + ". NOTE: *false* == no users");
        if (!isCancelled && !authDataList.isEmpty()) {
            return authDataList;
        }

        // Example: an empty list with API_IS_NOT_REQUESTED yields unable_connect_to_server, while
        // an empty list with OK yields 0, so no notification is sent but LOADER_ERROR is still
        // posted.
        int errorNotification = getErrorNotification(status, authDataList.isEmpty());
        if (!isCancelled && errorNotification > 0) {
            Log.d(loggerTag, "Status of Config Auth Data: " + appContext.getString(errorNotification));
            // UNDEFINED_EXCEPTION, which includes an empty map, is only logged and not reported
            // through notifyLoaderTaskError.
            if (status != Status.UNDEFINED_EXCEPTION) {
                postLoaderErrorNotification(LoaderTask.AUTH_DATA_CONFIG, appContext.getString(errorNotification));
            }
        }
        postCallback(LoaderCallback.ResultType.LOADER_ERROR);
        return new ArrayList<>();
    }

    /**
     * Returns false only after posting both an error notification and onDone, so the caller must
     * just stop.
     */
    private boolean configSystem(IUserSessionConfig sessionConfig, SyncRemoteConfigLoader loader) {
        if (!sessionConfig.isSystemConfigConfigured()) {
            SystemConfigData systemConfigData = loader.getSystemConfigInfoSync();
            Log.d(loggerTag, "System Config result: " + (systemConfigData != null) + ". NOTE: *false* == no config");

            // Here cancellation is reported the same way as a failed fetch.
            if (isCancelled || systemConfigData == null) {
                postLoaderErrorNotification(LoaderTask.SYSTEM_CONFIG, appContext.getString(R.string.system_config_failed));
                postCallback(LoaderCallback.ResultType.LOADER_ERROR);
                return false;
            }

            SystemConfigInfo systemConfig = SystemConfigConverter.convertSystemConfig(systemConfigData);
            if (!systemConfig.isConfigValid()) {
                postLoaderErrorNotification(LoaderTask.SYSTEM_CONFIG, appContext.getString(R.string.system_config_failed));
                postCallback(LoaderCallback.ResultType.LOADER_ERROR);
                return false;
            }
            // Stored only after the converted config passes isConfigValid.
            sessionConfigurator.configureSystemConfig(systemConfig);
        } else {
            Log.d(loggerTag, "System Config already configured");

            // When the config is already stored, the fetched one is only compared with it; a
            // failed fetch or a missing stored config lets loading continue.
            SystemConfigInfo oldSystemConfig = sessionConfig.getSystemConfigInfo();
            SystemConfigData systemConfigData = loader.getSystemConfigInfoSync();
            if (oldSystemConfig != null && systemConfigData != null) {
                SystemConfigInfo newSystemConfig = SystemConfigConverter.convertSystemConfig(systemConfigData);
                if (systemConfigData.isConfigValid() && oldSystemConfig.isServerConfigChanged(newSystemConfig)) {
                    Log.d(loggerTag, "System Config error: server config changed");
                    postLoaderErrorNotification(LoaderTask.SYSTEM_CONFIG, appContext.getString(R.string.system_config_failed_with_server_change));
                    postCallback(LoaderCallback.ResultType.SERVER_CONFIG_CHANGED_ERROR);
                    return false;
                }
            }
        }
        return true;
    }

    private void configureUsers(List<UserAuthInfo> users, C sessionConfigurator, SyncRemoteConfigLoader loader) {
        for (UserAuthInfo authInfo : users) {
            if (isCancelled) {
                break;
            }
            long userId = authInfo.getUserId();
            IUserSessionConfig sessionConfig = sessionConfigurator.getSessionConfig();
            // Fully configured users are skipped without running any tasks.
            if (sessionConfig.isConfigured(userId)) {
                Log.d(loggerTag, "Session already configured for " + userId);
                continue;
            }

            if (!sessionConfig.isUserAuthConfigured(userId)) {
                // Marked authorized before it is handed to the configurator for storing.
                authInfo.setAuthorized(true);
                sessionConfigurator.configureUserAuthInfo(authInfo);
            } else {
                Log.d(loggerTag, "Auth Info already configured for " + userId);
            }
            // Tasks run even when the auth info was already stored but the session as a whole is
            // not configured.
            addUserConfigTasks(loader);
            runUserConfigTasks(userId, sessionConfigurator);
        }
    }

    /**
     * A non-zero result is a string resource id; 0 means no notification is sent.
     */
    private int getErrorNotification(Status status, boolean isAuthFailed) {
        if (isAuthFailed) {
            switch (status) {
                case API_IS_NOT_REQUESTED:
                    return R.string.unable_connect_to_server;
                case OK:
                    return 0;
                default:
                    return R.string.undefined_exception;
            }
        }
        return 0;
    }

    private Status getStatus(Map<Status, List<AuthData>> authData) {
        if (authData.isEmpty()) {
            return Status.UNDEFINED_EXCEPTION;
        }
        return authData.keySet().iterator().next();
    }


    /**
     * Posting to the handler keeps callback calls off the loading thread and in the order they
     * were posted.
     */
    private void postCallback(final LoaderCallback.ResultType resultType) {
        MainHandler.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onDone(resultType);
            }
        });
    }

    private void postErrorNotification(final IUserConfigTask configTask, final String error) {
        MainHandler.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.notifyConfigTaskError(configTask, error);
            }
        });
    }

    private void postLoaderErrorNotification(final LoaderTask loaderTask, final String error) {
        MainHandler.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.notifyLoaderTaskError(loaderTask, error);
            }
        });
    }

    /**
     * The steps are ordered: system config must succeed before auth data is fetched, and users
     * exist only after auth data succeeds.
     */
    private void runInternal() {
        if (isCancelled || sessionConfigurator == null) {
            postLoaderErrorNotification(LoaderTask.LAUNCH, appContext.getString(R.string.config_load_failed));
            postCallback(LoaderCallback.ResultType.LOADER_ERROR);
            return;
        }
        final SyncRemoteConfigLoader remoteConfigLoader = new SyncRemoteConfigLoader(serviceApi);
        IUserSessionConfig userSessionConfig = sessionConfigurator.getSessionConfig();
        if (!configSystem(userSessionConfig, remoteConfigLoader)) {
            return;
        }
        List<UserAuthInfo> users = configAuthData(remoteConfigLoader);
        if (users.isEmpty()) {
            return;
        }
        configureUsers(users, sessionConfigurator, remoteConfigLoader);
        // A cancel that arrives during user configuration turns the result into LOADER_ERROR.
        postCallback(isCancelled ? LoaderCallback.ResultType.LOADER_ERROR : LoaderCallback.ResultType.SUCCESS);
    }

    /**
     * Stops at the first failed task, reports it and clears the remaining tasks so they do not run
     * for the next user. With an empty queue the user counts as configured.
     */
    private void runUserConfigTasks(long userId, C sessionConfigurator) {
        boolean isSuccessfulConfigured = true;
        IUserConfigTask task;
        // poll() runs before the cancel check, so a task taken after cancellation is dropped
        // without being run.
        while ((task = tasksQueue.poll()) != null && !isCancelled) {
            IUserConfigTask.TaskResult taskResult = task.run(userId, sessionConfigurator);
            // The result of a task that finished after cancel() is ignored.
            if (isCancelled) {
                break;
            }
            isSuccessfulConfigured = taskResult.isSuccess();
            if (!isSuccessfulConfigured) {
                postErrorNotification(task, taskResult.getErrorMessage());
                tasksQueue.clear();
                break;
            }
        }
        if (isCancelled) {
            Log.d(loggerTag, "Configuration cancelled for " + userId);
        } else if (isSuccessfulConfigured) {
            Log.d(loggerTag, "Features are configured for " + userId);
        }
    }

    /**
     * Tasks are removed by poll() before they run, so the running task is not in the queue and is
     * not cancelled here; it is only caught by the flag checks afterwards.
     */
    public void cancel() {
        isCancelled = true;
        for (IUserConfigTask it : new LinkedList<>(tasksQueue)) {
            it.cancel();
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    public IPsCoreIpcApiServices getIpcApiServices() {
        return serviceApi;
    }

    public String getLoggerTag() {
        return loggerTag;
    }

    public C getSessionConfigurator() {
        return sessionConfigurator;
    }

    public ISystemTime getSystemTime() {
        return systemTime;
    }

    @Override
    public void run() {
        try {
            runInternal();
        } catch (final Exception e) {
            // The message includes the exception class, not its message.
            postLoaderErrorNotification(LoaderTask.LOADER_RUNTIME_EXCEPTION, String.format(appContext.getString(R.string.config_load_failed_exception), e.getClass()));
            postCallback(LoaderCallback.ResultType.LOADER_ERROR);
            long lastRuntimeExceptionTime = ExceptionDataStorage.getLastRuntimeExceptionTime(appContext);
            long currentTime = systemTime.currentTimeMillis();
            // Example: last rethrow stored at 1000 and now 5000 gives 4000 < 10000, so it is only
            // logged; at 12000 it gives 11000, so it is rethrown and 12000 is stored. The stored
            // default of 0 lets the first exception be rethrown.
            long timePassed = (currentTime - lastRuntimeExceptionTime);
            // A negative gap means the clock moved back; it is treated as if the timeout had
            // passed.
            if (timePassed < 0) {
                // System time was changed
                timePassed = RUNTIME_EXCEPTION_TIMEOUT;
            }
            if (timePassed >= RUNTIME_EXCEPTION_TIMEOUT) {
                // Throw exception in UI thread
                ExceptionDataStorage.setLastRuntimeExceptionTime(appContext, currentTime);
                MainHandler.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // Throws the original exception out of the handler's run without wrapping
                        // it.
                        ConfigLoader.<RuntimeException>rethrow(e);
                    }
                });
            } else {
                // Write exception to logcat
                Log.e(loggerTag, e.getMessage() != null ? e.getMessage() : e.getClass().getName(), e);
            }
        }
    }

    // Rethrows the given exception as is, without wrapping a checked one
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
        // Because of type erasure the cast is unchecked at runtime, so a checked exception escapes
        // without being declared.
        throw (T) throwable;
    }
}
