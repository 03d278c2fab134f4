/*
 * Extends BaseEventManager so that it also listens for the local incompatibility broadcast sent by
 * HosData's ServiceStrategy. Each broadcast is passed to a ServicesCompatibilityEventHelper built
 * from the configured delay and the event callback. registerEvents and unregisterEvents extend the
 * base versions, so the broadcast receiver is registered and removed together with the other
 * events.
 */
package com.talnemex.hossdk;

import android.content.Context;

import com.talnemex.hossdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseEventManager;
import com.talnemex.ipc.core.IHosIpcApiServices;
import com.talnemex.ipc.core.IIpcApiServices;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.listener.IEventCallback;
import com.talnemex.ipc.util.ServicesCompatibilityEventHelper;

public class HosEvents extends BaseEventManager {
    private final Context appContext;
    private final ServicesCompatibilityEventHelper servicesCompatibilityEventHelper;
    private final ServiceCompatibilityLocalBroadcast serviceCompatibilityLocalBroadcast = new ServiceCompatibilityLocalBroadcast();
    private final IHosIpcApiServices apiServices;

    public HosEvents(Context context, long serviceCompatibilityDelay, EventCallback eventCallback) {
        super(eventCallback);
        // Application context, so that register and unregister use the same context and no
        // shorter-lived context is kept.
        this.appContext = context.getApplicationContext();
        this.apiServices = new IHosIpcApiServices.Builder(this.appContext).build();
        // Built after super, so getEventCallback returns the callback that was passed to the base
        // constructor.
        this.servicesCompatibilityEventHelper = new ServicesCompatibilityEventHelper(serviceCompatibilityDelay, getEventCallback());
    }

    @Override
    public IIpcApiServices getApiServices() {
        return apiServices;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The base registration runs first, then the local receiver is added. unregisterEvents
        // mirrors this order.
        registerServicesCompatibilityLocalBroadcast();
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        unregisterServicesCompatibilityLocalBroadcast();
    }

    private void registerServicesCompatibilityLocalBroadcast() {
        serviceCompatibilityLocalBroadcast.register(appContext, new ServiceCompatibilityLocalBroadcast.Callback() {
            @Override
            public void onIncompatible(Api api, ServicesCompatibilityState servicesCompatibilityState) {
                servicesCompatibilityEventHelper.handleEvent(api, servicesCompatibilityState);
            }
        });
    }

    private void unregisterServicesCompatibilityLocalBroadcast() {
        serviceCompatibilityLocalBroadcast.unregister(appContext);
    }

    public abstract static class EventCallback extends IEventCallback {
    }

    @Override
    public EventCallback getEventCallback() {
        // Narrows the base return type so the helper and callers receive an EventCallback.
        return (EventCallback) super.getEventCallback();
    }
}
