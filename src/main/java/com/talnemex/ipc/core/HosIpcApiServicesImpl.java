/*
 * Points the core IPC services at the Hos app by fixing the remote package name and the table that
 * maps each API to its service strategy. The connection work stays in CoreIpcApiServicesImpl. This
 * class only answers which package to talk to and which strategy serves each API.
 */
package com.talnemex.ipc.core;

import android.content.Context;

import com.talnemex.hossdk.DotTimerStateSubscription;
import com.talnemex.hossdk.HosData;
import com.talnemex.hossdk.HosLoadData;
import com.talnemex.hossdk.UserStateSubscription;
import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.core.listener.OnDisconnectedListener;
import com.talnemex.ipc.core.listener.OnReconnectListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 描述：服务实现。
 */
public class HosIpcApiServicesImpl extends CoreIpcApiServicesImpl implements IHosIpcApiServices {

    /**
     * The remote Hos app's package, which getRemoteAppPackageName returns.
     */
    public static final String HOS_PACKAGE_NAME = "com.talnemex.hos";

    /**
     * Api 对应的远程服务和是否兼容检测
     */
    private static final Map<Api, IIpcApiServiceStrategy> SERVICES = new HashMap<>();

    static {
        // Filled once when the class loads and shared by every instance. An API that is not put
        // here has no strategy in this map.
        SERVICES.put(HosData.API, new HosData.ServiceStrategy());
        SERVICES.put(UserStateSubscription.API, new UserStateSubscription.ServiceStrategy());
        SERVICES.put(HosLoadData.API, new HosLoadData.ServiceStrategy());
        SERVICES.put(DotTimerStateSubscription.API,
                new DotTimerStateSubscription.ServiceStrategy());
    }

    public HosIpcApiServicesImpl(Context context,
                                 Set<Api> apiList,
                                 OnConnectListener onConnectListener,
                                 OnReconnectListener onReconnectListener,
                                 OnDisconnectedListener onDisconnectedListener) {
        // The requested APIs and the three listeners go unchanged to the core implementation.
        super(context, apiList, onConnectListener, onReconnectListener, onDisconnectedListener);
    }

    /**
     * 获取远程服务包名
     *
     * @return
     */
    @Override
    public String getRemoteAppPackageName() {
        return HOS_PACKAGE_NAME;
    }

    /**
     * 获取完整的 Api 服务策略集合
     *
     * @return
     */
    @Override
    public Map<Api, IIpcApiServiceStrategy> getServiceStrategyMap() {
        // Returns the shared static map itself, not a copy, so any change made through it is seen
        // by every instance.
        return SERVICES;
    }
}
