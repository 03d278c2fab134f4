/*
 * Base for AIDL subscriptions to the Hos service. It forwards its arguments to
 * BaseAidlSubscription and supplies an empty IHosIpcApiServices builder bound to the
 * subscription's context.
 */
package com.talnemex.ipc.core;

import android.content.Context;
import android.os.IInterface;

/**
 * <p>
 * 描述：Hos 服务的 AIDL 订阅基类。
 */
public abstract class HosAidlSubscription<T extends IInterface> extends BaseAidlSubscription<T> {

    public HosAidlSubscription(Context context, Api api, Class<? extends T> localObject,
                               T remoteObject, String remotePackageName) {
        super(context, api, localObject, remoteObject, remotePackageName);
    }

    @Override
    public IIpcApiServicesBuilder createEmptyBuilder() {
        return new IHosIpcApiServices.Builder(getContext());
    }
}
