/*
 * Base for AIDL subscriptions to the remote ROM services. It passes its arguments unchanged to
 * BaseAidlSubscription and supplies the builder used for an empty services object.
 */
package com.talnemex.ipc.core;

import android.content.Context;
import android.os.IInterface;

import androidx.annotation.NonNull;

public abstract class PsCoreRomAidlSubscription<T extends IInterface> extends BaseAidlSubscription<T> {
    public PsCoreRomAidlSubscription(
            Context context,
            Api api,
            Class<? extends T> serviceClass,
            T defaultService,
            String serviceAction
    ) {
        super(context, api, serviceClass, defaultService, serviceAction);
    }

    @NonNull
    @Override
    public IIpcApiServicesBuilder<? extends IIpcApiServices> createEmptyBuilder() {
        // Each call returns a new builder with no Apis or listeners, bound to this subscription's
        // context.
        return new IPsCoreRomIpcApiServices.Builder(getContext());
    }
}
