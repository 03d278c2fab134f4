/*
 * Connects the core services' IPC client and three local broadcasts to an app-supplied
 * EventCallback, and reports whether a user is signed in. The constructor keeps the application
 * context and builds one long-lived services client, which getApiServices returns. isAutorized
 * builds a separate short-lived client for each call, and that client is destroyed once the auth
 * check finishes or once the login request it triggers finishes. registerEvents attaches receivers
 * that forward active-user changes, compatibility problems and authorization cancellation to the
 * callback, and unregisterEvents detaches the same receivers.
 */
package com.talnemex.pscoresdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.BaseEventManager;
import com.talnemex.ipc.core.IIpcApiServices;
import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.core.listener.IEventCallback;
import com.talnemex.ipc.util.ServicesCompatibilityEventHelper;
import com.talnemex.pscoresdk.broadcast.ActiveUserStateBroadcast;
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast;
import com.talnemex.pscoresdk.broadcast.ServicesExceptionBroadcast;
import com.talnemex.pscoresdk.link.PsCoreDeepLinkHelper;

import java.util.List;

import timber.log.Timber;

@SuppressWarnings("unused")
public class PsCoreEvents extends BaseEventManager
{
    /**
     * Tag set before the debug messages that are logged when fetching auth data fails or
     * requesting the login screen fails.
     */
    private static final String LOG_TAG = "Authorization";

    /**
     * The receiver helpers are kept for the object's lifetime so that unregisterEvents detaches
     * the same instances that registerEvents attached.
     */
    private final ServicesExceptionBroadcast servicesExceptionBroadcast = new ServicesExceptionBroadcast();
    private final ServiceCompatibilityLocalBroadcast serviceCompatibilityLocalBroadcast = new ServiceCompatibilityLocalBroadcast();
    private final ActiveUserStateBroadcast activeUserStateBroadcast = new ActiveUserStateBroadcast();
    /**
     * Turns incompatibility reports into callback events, using the services start period passed
     * to the constructor.
     */
    private final ServicesCompatibilityEventHelper servicesCompatibilityEventHelper;
    /**
     * The application context is kept instead of the caller's context, so receivers and service
     * clients do not hold on to an Activity.
     */
    private final Context appContext;
    /**
     * Long-lived client exposed by getApiServices; isAutorized never reuses it.
     */
    private final IPsCoreIpcApiServices apiServices;

    //region public PsCoreEvents(Context context, long servicesStartPeriodMilli, EventCallback eventCallback)
    public PsCoreEvents(Context context, long servicesStartPeriodMilli, EventCallback eventCallback)
    {
        super(eventCallback);

        // Explicit check, so a null context fails with a message that names the type.
        if (context == null)
        {
            throw new NullPointerException(Context.class.getName() + " cannot be null");
        }

        appContext = context.getApplicationContext();

        apiServices = new IPsCoreIpcApiServices.Builder(appContext).build();

        // Built after super has stored the callback, so getEventCallback already returns the one
        // passed in.
        servicesCompatibilityEventHelper = new ServicesCompatibilityEventHelper(servicesStartPeriodMilli, getEventCallback());
    }
    //endregion

    //region private void onPsCoreIpcConnected(IPsCoreIpcApiServices ipcApiServices, AuthorizationListener authorizationListener)
    private void onPsCoreIpcConnected(@Nullable IPsCoreIpcApiServices ipcApiServices, @Nullable AuthorizationListener authorizationListener)
    {
        // The listener is consulted only when the client is connected; in every other case a
        // non-null client is destroyed and the listener is never told.
        if ((ipcApiServices != null) && ipcApiServices.isConnected() && (authorizationListener != null))
        {
            // The fetch is asynchronous, so the client must stay alive until this callback runs;
            // each branch below releases it, either directly or through requestLogin.
            UserProfile.getAuthData(ipcApiServices, r ->
            {
                boolean isUserAuthorized = false;

                if ((r.status == Status.OK) && (r.data != null))
                {
                    // r.data is read as a list, and any entry counts as signed in: one entry gives
                    // true, an empty list gives false.
                    isUserAuthorized = !((List<?>) r.data).isEmpty();

                    // If events are unregistered when the data arrives, the listener gets an error
                    // instead of the state, but the login step below still runs.
                    if (isRegistered())
                    {
                        authorizationListener.onAuthorizationStateReceived(isUserAuthorized);
                    }
                    else
                    {
                        authorizationListener.onAuthorizationStateError();
                    }

                    // A signed-in user needs nothing more, so the client is released here;
                    // otherwise requestLogin takes over releasing it.
                    if (isUserAuthorized)
                    {
                        ipcApiServices.destroy();
                    }
                    else
                    {
                        // user not logged in, launch ps_login activity
                        requestLogin(ipcApiServices);
                    }
                }
                else
                {
                    // Status OK with null data also reaches this branch.
                    Timber.Forest.tag(LOG_TAG);
                    Timber.Forest.d("Unable to get Auth Data, reason: %s", r.status.name());
                    authorizationListener.onAuthorizationStateError();
                    ipcApiServices.destroy();
                }
            });
        }
        else if (ipcApiServices != null)
        {
            ipcApiServices.destroy();
        }
    }
    //endregion

    //region private void registerActiveUserStateBroadcast()
    private void registerActiveUserStateBroadcast()
    {
        // Forwards the account and instance ids from the broadcast to the app callback without
        // changing them.
        activeUserStateBroadcast.register(appContext, new ActiveUserStateBroadcast.Callback()
        {
            @Override
            public void onActiveUserChanged(long accountId, long instanceId)
            {
                super.onActiveUserChanged(accountId, instanceId);

                getEventCallback().onActiveUserChanged(accountId, instanceId);
            }
        });
    }
    //endregion
    //region private void registerServicesCompatibilityLocalBroadcast()
    private void registerServicesCompatibilityLocalBroadcast()
    {
        serviceCompatibilityLocalBroadcast.register(appContext, new ServiceCompatibilityLocalBroadcast.Callback()
        {
            @Override
            public void onIncompatible(@NonNull Api api, @NonNull ServicesCompatibilityState state)
            {
                // Reports go through the helper rather than straight to the callback; the helper
                // was built with the same callback.
                servicesCompatibilityEventHelper.handleEvent(api, state);
            }
        });
    }
    //endregion
    //region private void registerServicesExceptionBroadcast()
    private void registerServicesExceptionBroadcast()
    {
        servicesExceptionBroadcast.register(appContext, new ServicesExceptionBroadcast.Callback()
        {
            @Override
            public void onAuthorizationCancelled()
            {
                // Only cancellation is overridden here, so any other callback methods keep their
                // base behavior.
                getEventCallback().onUserAuthorizationCancelled();
            }
        });
    }
    //endregion
    //region private void requestLogin(IPsCoreIpcApiServices ipcApiServices)
    private void requestLogin(IPsCoreIpcApiServices ipcApiServices)
    {
        // Because Throwable is caught, any failure of the deep-link launch, errors included,
        // switches to the services route.
        try
        {
            // If the deep link launch succeeds, the connection is destroyed here; otherwise the
            // fallback callback below destroys it.
            PsCoreDeepLinkHelper.launchLoginBridge(appContext);
            ipcApiServices.destroy();
        }
        catch(Throwable err)
        {
            // fall back to requesting the login screen through the services
            UserProfile.requestLoginFrom(ipcApiServices, appContext.getPackageName(), result ->
            {
                // A failure is only logged, since the caller's listener already got its answer
                // before requestLogin ran.
                if (result.status != Status.OK)
                {
                    Timber.Forest.tag(LOG_TAG);
                    Timber.Forest.d("Unable to request login screen, reason: %s", result.status.name());
                }

                // Runs on success and on failure, so the short-lived client is released once the
                // request answers.
                ipcApiServices.destroy();
            });
        }
    }
    //endregion

    //region private void unregisterActiveUserStateBroadcast()
    private void unregisterActiveUserStateBroadcast()
    {
        // Uses the same application context that registration used.
        activeUserStateBroadcast.unregister(appContext);
    }
    //endregion
    //region private void unregisterServicesCompatibilityLocalBroadcast()
    private void unregisterServicesCompatibilityLocalBroadcast()
    {
        serviceCompatibilityLocalBroadcast.unregister(appContext);
    }
    //endregion
    //region private void unregisterServicesExceptionBroadcast()
    private void unregisterServicesExceptionBroadcast()
    {
        servicesExceptionBroadcast.unregister(appContext);
    }
    //endregion

    @Override
    public IIpcApiServices getApiServices()
    {
        // Returns the constructor's client, not the per-call clients that isAutorized builds.
        return apiServices;
    }

    //region public void isAutorized(AuthorizationListener authorizationListener)
    public void isAutorized(@Nullable AuthorizationListener authorizationListener)
    {
        // A one-element array lets the connect lambda reach the client that is still being built,
        // because a lambda can only capture effectively final locals.
        IPsCoreIpcApiServices[] ipcApiServices = { null };

        ipcApiServices[0] = new IPsCoreIpcApiServices.Builder(appContext)
            .addApi(UserProfile.API)
            .addOnConnectListener(() -> onPsCoreIpcConnected(ipcApiServices[0], authorizationListener))
            .build()
            ;

        // Nothing happens until connect; the listener then hands this client to
        // onPsCoreIpcConnected. With a null listener the client still connects and is then simply
        // destroyed.
        ipcApiServices[0].connect();
    }
    //endregion

    //region @Override public void registerEvents()
    @Override
    public void registerEvents()
    {
        // Base registration runs first, then the three receivers are attached.
        super.registerEvents();

        registerServicesExceptionBroadcast();
        registerServicesCompatibilityLocalBroadcast();
        registerActiveUserStateBroadcast();
    }
    //endregion
    //region @Override public void unregisterEvents()
    @Override
    public void unregisterEvents()
    {
        // Detaches the base events and each receiver that registerEvents attached.
        super.unregisterEvents();

        unregisterServicesCompatibilityLocalBroadcast();
        unregisterServicesExceptionBroadcast();
        unregisterActiveUserStateBroadcast();
    }
    //endregion

    //region public EventCallback getEventCallback()
    @Override
    public EventCallback getEventCallback()
    {
        // The cast holds because the constructor accepts only an EventCallback, which the
        // superclass stores.
        return (EventCallback)super.getEventCallback();
    }
    //endregion

    //region public interface AuthorizationListener
    public interface AuthorizationListener
    {
        /**
         * Called with the signed-in state only when events are registered at the moment the auth
         * data arrives.
         */
        void onAuthorizationStateReceived(boolean isAuthorized);
        /**
         * Called when the auth data can't be read, or when it arrives while events are
         * unregistered.
         */
        void onAuthorizationStateError();
    }
    //endregion

    //region public abstract static class EventCallback
    public abstract static class EventCallback extends IEventCallback
    {
        /**
         * Receives ids from the active-user broadcast once registerEvents has run.
         */
        public abstract void onActiveUserChanged(long accountId, long instanceId);
        /**
         * Fired from the services exception broadcast when authorization is cancelled.
         */
        public abstract void onUserAuthorizationCancelled();
    }
    //endregion
}
