package retrofit2;

import java.io.IOException;

/**
 * Runnable that delivers one outcome to a Callback on whichever executor runs it.
 */
public final class a_2 implements Runnable {
    // 0: deliver a response, otherwise deliver a failure
    public final int a;
    public final DefaultCallAdapterFactory.ExecutorCallbackCall b;
    public final Callback c;
    // The Response or Throwable to deliver
    public final Object d;

    public a_2(DefaultCallAdapterFactory.ExecutorCallbackCall owner, Callback callback, Object value, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = callback;
        this.d = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                Response response = (Response) this.d;
                DefaultCallAdapterFactory.ExecutorCallbackCall call = this.b;
                // When call.delegate.isCanceled() is true, the response is discarded and an IOException "Canceled"
                // is reported as a failure instead.
                if (call.delegate.isCanceled()) {
                    this.c.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    this.c.onResponse(call, response);
                    return;
                }
            default:
                // Failures skip that check and always reach onFailure with the original error.
                Throwable error = (Throwable) this.d;
                DefaultCallAdapterFactory.ExecutorCallbackCall failedCall = this.b;
                this.c.onFailure(failedCall, error);
                return;
        }
    }
}
