package com.talnemex.ipc.core;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * <p>
 * 描述：API服务策略。
 */
public interface IIpcApiServiceStrategy {

    /**
     * 获取远程服务{@link Intent}.
     *
     * @param context
     *         上下文
     *
     * @return
     */
    Intent getServiceIntent(Context context);

    /**
     * 远程服务兼容性检测。
     *
     * @param context
     *         上下文
     * @param service
     *         检测的服务
     *
     * @return 兼容性检测结果
     */
    ServicesCompatibilityState checkServiceCompatibility(Context context, Object service)
            throws RemoteException;

    /**
     * 获取远程服务接口版本号。
     *
     * @param context
     *         上下文
     * @param service
     *         接口服务
     *
     * @return
     *
     * @throws android.os.RemoteException
     */
    int getServiceApiVersion(Context context, Object service) throws RemoteException;

    /**
     * 使用 AIDL 生成的方法获取服务的Bind，也可以自己定义新的实现。
     *
     * @param context
     *         上下文
     * @param binder
     *         服务代理绑定器
     *
     * @return 服务对象
     */
    Object getService(Context context, IBinder binder);

    /**
     * 组件不兼容消息通知。
     *
     * @param context
     *         上下文
     * @param state
     *         兼容性检测结果
     */
    void onServiceIncompatible(Context context, ServicesCompatibilityState state);
}
