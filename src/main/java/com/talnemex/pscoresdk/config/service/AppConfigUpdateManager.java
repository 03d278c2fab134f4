/*
 * Fetches the current system config over a fresh IPC connection and passes it to the session
 * configurator's updateSystemConfig. performUpdateAction is ignored while a run is in progress;
 * otherwise it stores the configurator and connects. Once connected, the listener requests the
 * config and applies it only when the status is OK and data is present. It then posts onFinished
 * on the main handler whatever the result.
 */
package com.talnemex.pscoresdk.config.service;

import android.content.Context;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.ipc.util.MainHandler;
import com.talnemex.pscoresdk.SystemConfig;
import com.talnemex.pscoresdk.config.IUserSessionConfigurator;
import com.talnemex.pscoresdk.data.SystemConfigData;
import com.talnemex.pscoresdk.storage.converter.SystemConfigConverter;
import com.talnemex.pscoresdk.storage.data.SystemConfigInfo;

/**
 * Updates user config:
 * <ul>
 *     <li>System Config</li>
 * </ul>
 */
public class AppConfigUpdateManager {

    private final Context appContext;

    private final ICallback managerCallback;


    private boolean isLaunched;

    private IPsCoreIpcApiServices ipcApiServices;

    /**
     * Kept from the last non-null configurator. With none stored, the fetched config is discarded
     * but the run still finishes.
     */
    private IUserSessionConfigurator sessionConfigurator;

    private final OnConnectListener onConnectListener = new OnConnectListenerImpl();


    public AppConfigUpdateManager(Context applicationContext, ICallback managerCallback) {
        this.appContext = applicationContext.getApplicationContext();
        this.managerCallback = managerCallback;
    }


    /**
     * Starts update procedure.
     */
    public void performUpdateAction(IUserSessionConfigurator configurator) {
        // A second request while a run is connecting or fetching is dropped rather than opening
        // another connection.
        if (isLaunched) {
            return;
        }

        if (configurator != null) {
            sessionConfigurator = configurator;
        }
        isLaunched = true;
        connectToServices();
    }


    /**
     * Marks the manager as not launched and destroys remote services.
     */
    public void destroy() {
        isLaunched = false;
        destroyServices();
    }


    /**
     * Need to check whether this manager launched or not.
     */
    public boolean isLaunched() {
        return isLaunched;
    }


    private void connectToServices() {
        // The previous connection is released before a new one is built, so at most one connection
        // is held.
        destroyServices();
        ipcApiServices = new IPsCoreIpcApiServices.Builder(appContext)
                .addApi(SystemConfig.API)
                .addOnConnectListener(onConnectListener)
                .build();

        ipcApiServices.connect();
    }


    private void destroyServices() {
        if (ipcApiServices != null) {
            ipcApiServices.destroy();
            // Nulling the field makes onConnect's null check skip the request once the connection
            // has been destroyed.
            ipcApiServices = null;
        }
    }


    private void shutdown() {
        // Clearing the flag lets the next performUpdateAction start a new run.
        isLaunched = false;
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
     * Listens callback events. {@link #onFinished()} is posted to the main thread.
     */
    public static abstract class ICallback {

        /**
         * Calls each time when manager has finished it's work.
         */
        public abstract void onFinished();
    }


    /**
     * Listens events from {@link IPsCoreIpcApiServices}.
     */
    private class OnConnectListenerImpl implements OnConnectListener {
        @Override
        public void onConnect() {
            if (ipcApiServices != null && ipcApiServices.isConnected()) {
                SystemConfig.getConfig(ipcApiServices,
                        new PendingCallback<SystemConfigData>() {
                            @Override
                            public void onDataReceived(Result<SystemConfigData> result) {
                                // Example: an OK status with null data counts as a failure, so the
                                // stored system config is left untouched.
                                boolean isOk = Status.OK == result.status && result.data != null;

                                if (sessionConfigurator != null && isOk) {
                                    SystemConfigInfo systemConfigInfo = SystemConfigConverter.convertSystemConfig(result.data);
                                    sessionConfigurator.updateSystemConfig(systemConfigInfo);
                                }
                                // Runs on both paths, so the manager finishes once any response
                                // arrives.
                                shutdown();
                            }
                        });

            }
        }
    }

    /**
     * Static accessors expose this manager's private state and its shutdown step to code outside
     * the instance.
     */
    public static IPsCoreIpcApiServices getIpcApiServices(AppConfigUpdateManager appConfigUpdateManager) {
        return appConfigUpdateManager.ipcApiServices;
    }

    public static ICallback getManagerCallback(AppConfigUpdateManager appConfigUpdateManager) {
        return appConfigUpdateManager.managerCallback;
    }

    public static IUserSessionConfigurator getSessionConfigurator(AppConfigUpdateManager appConfigUpdateManager) {
        return appConfigUpdateManager.sessionConfigurator;
    }

    public static void triggerShutdown(AppConfigUpdateManager appConfigUpdateManager) {
        appConfigUpdateManager.shutdown();
    }
}
