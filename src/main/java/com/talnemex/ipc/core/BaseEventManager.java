/*
 * Tracks whether events are registered and, while they are, reports the remote app's availability
 * through a required callback. Subclasses supply the API services that answer the availability
 * check.
 */
package com.talnemex.ipc.core;

import com.talnemex.ipc.core.listener.IEventCallback;

/**
 * <p>
 * 描述：Api 事件管理器。
 */
public abstract class BaseEventManager {

    private final IEventCallback eventCallback;

    private boolean isRegistered = false;

    public BaseEventManager(IEventCallback eventCallback) {
        // Rejecting null here lets checkServerApp call the callback without any null checks.
        if (eventCallback == null) {
            throw new NullPointerException(IEventCallback.class.getName() + " cannot be null");
        }
        this.eventCallback = eventCallback;
    }

    /**
     * 监测远程服务应用是否可用
     */
    public void checkServerApp() {
        // Before registerEvents, or after unregisterEvents, the check is skipped and no callback
        // fires.
        if (!isRegistered) {
            return;
        }

        // Exactly one of the two callbacks runs for each check.
        boolean isAvailable = getApiServices().checkRemoteApp();
        if (isAvailable) {
            eventCallback.onServerAppAvailable();
        } else {
            eventCallback.onServerAppUnavailable();
        }
    }

    /**
     * 获取服务调用后的回调监听器
     *
     * @return
     */
    public IEventCallback getEventCallback() {
        return eventCallback;
    }

    /**
     * 是否已注册事件监听
     */
    public boolean isRegistered() {
        return isRegistered;
    }

    /**
     * 注册事件监听
     */
    public void registerEvents() {
        isRegistered = true;
    }

    /**
     * 解除事件监听注册
     */
    public void unregisterEvents() {
        isRegistered = false;
    }

    /**
     * 获取 Api 服务
     *
     * @return
     */
    public abstract IIpcApiServices getApiServices();
}
