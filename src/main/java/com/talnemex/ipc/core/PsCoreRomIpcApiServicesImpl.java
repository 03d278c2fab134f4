/*
 * Deprecated services implementation that tells CoreIpcApiServicesImpl which remote package to use
 * and which strategy handles each Api. The strategy map is filled once in a static block, with
 * entries for RomEvents and RomUserProfile, and is shared by every instance. The constructor
 * passes everything else to the superclass.
 */
package com.talnemex.ipc.core;

import android.content.Context;

import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.core.listener.OnDisconnectedListener;
import com.talnemex.ipc.core.listener.OnReconnectListener;
import com.talnemex.pscoreromsdk.RomEvents;
import com.talnemex.pscoreromsdk.RomUserProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Deprecated
public class PsCoreRomIpcApiServicesImpl extends CoreIpcApiServicesImpl implements IPsCoreRomIpcApiServices {
    public static final String PSCORE_PACKAGE_NAME = "com.talnemex.pscore";
    /**
     * Keyed by each SDK class's API constant; putting a second, equal Api would replace the first
     * entry.
     */
    private static final Map<Api, IIpcApiServiceStrategy> SERVICES = new HashMap<>();

    static {
        SERVICES.put(RomEvents.API, new RomEvents.ServiceStrategy());
        SERVICES.put(RomUserProfile.API, new RomUserProfile.ServiceStrategy());
    }

    public PsCoreRomIpcApiServicesImpl(
            Context context,
            Set<Api> apis,
            OnConnectListener connectListener,
            OnReconnectListener reconnectListener,
            OnDisconnectedListener disconnectedListener
    ) {
        super(context, apis, connectListener, reconnectListener, disconnectedListener);
    }

    @Override
    public String getRemoteAppPackageName() {
        return PSCORE_PACKAGE_NAME;
    }

    @Override
    public Map<Api, IIpcApiServiceStrategy> getServiceStrategyMap() {
        // Returns the shared static map itself, so a change made through it is seen by all
        // instances.
        return SERVICES;
    }
}
