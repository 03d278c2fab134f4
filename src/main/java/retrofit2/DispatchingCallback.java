package retrofit2;

import java.io.IOException;

/**
 * Runnable that delivers one outcome to a Callback on whichever executor runs it.
 */
public final class DispatchingCallback implements Runnable {
    // 0: deliver a response, otherwise deliver a failure
    public final int kind;
    public final DefaultCallAdapterFactory.ExecutorCallbackCall owner;
    public final Callback callback;
    // The Response or Throwable to deliver
    public final Object value;

    public DispatchingCallback(DefaultCallAdapterFactory.ExecutorCallbackCall owner, Callback callback, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Response response = (Response) this.value;
                DefaultCallAdapterFactory.ExecutorCallbackCall call = this.owner;
                // When call.delegate.isCanceled() is true, the response is discarded and an IOException "Canceled"
                // is reported as a failure instead.
                if (call.delegate.isCanceled()) {
                    this.callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    this.callback.onResponse(call, response);
                    return;
                }
            default:
                // Failures skip that check and always reach onFailure with the original error.
                Throwable error = (Throwable) this.value;
                DefaultCallAdapterFactory.ExecutorCallbackCall failedCall = this.owner;
                this.callback.onFailure(failedCall, error);
                return;
        }
    }
}
