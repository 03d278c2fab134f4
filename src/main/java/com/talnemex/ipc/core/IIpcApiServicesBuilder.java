package com.talnemex.ipc.core;

import com.talnemex.ipc.core.listener.OnConnectListener;
import com.talnemex.ipc.core.listener.OnDisconnectedListener;
import com.talnemex.ipc.core.listener.OnReconnectListener;

/**
 * <p>
 * 描述：Api 服务构建器
 */
public interface IIpcApiServicesBuilder<T extends IIpcApiServices> {

    /**
     * 添加服务。
     *
     * @param api
     *
     * @return 服务构建器
     */
    IIpcApiServicesBuilder<T> addApi(Api api);

    /**
     * 添加连接远程服务回调。
     *
     * @param onConnectListener
     *         连接回调监听器
     *
     * @return
     */
    IIpcApiServicesBuilder<T> addOnConnectListener(OnConnectListener onConnectListener);

    /**
     * 添加重新连接远程服务回调。
     *
     * @param listener
     *         重新连接
     *
     * @return
     */
    IIpcApiServicesBuilder<T> addOnReconnectListener(OnReconnectListener listener);

    /**
     * 添加远程服务断开链接回调。
     *
     * @param listener
     *         断开链接监听器
     *
     * @return
     */
    IIpcApiServicesBuilder<T> addOnDisconnectedListener(OnDisconnectedListener listener);

    /**
     * 构建出相应的业务服务
     *
     * @return
     */
    T build();
}
