/*
 * Defines a Flowable operator whose subscriber guards every signal with a volatile terminal flag.
 * The subscriber uses its own AtomicInteger value as an entry counter, so only the call that moves
 * it from zero goes on. Terminal signals and cancel share that counter. Any failure thrown while
 * subscribing is reported to the subscriber through EmptySubscription.error.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        // Set once a terminal event has been received
        public volatile boolean a;
        // The upstream subscription
        public Subscription b;

        public final void a() {
            // Only the caller that finds the counter at zero proceeds; concurrent callers just
            // raise the count.
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        public final void cancel() {
            this.b.cancel();
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        public final void j(Subscription subscription) {
            if (SubscriptionHelper.validate(this.b, subscription)) {
                this.b = subscription;
                throw null;
            }
        }

        public final void onComplete() {
            if (!this.a) {
                this.a = true;
                a();
            }
        }

        public final void onError(Throwable error) {
            // A second onError after any terminal signal goes to RxJavaPlugins.onError instead of
            // being dropped, while a repeated onComplete is ignored.
            if (this.a) {
                RxJavaPlugins.onError(error);
                return;
            }
            this.a = true;
            a();
        }

        public final void onNext(Object value) {
            if (!this.a) {
                try {
                    throw null;
                } catch (Throwable error) {
                    // On a failure the upstream is cancelled before onError runs, so no more
                    // values arrive while the error is being delivered.
                    Exceptions.a(error);
                    this.b.cancel();
                    onError(error);
                }
            }
        }

        public final void request(long n) {
            // SubscriptionHelper.validate rejects n of zero or less, which skips the rest of the
            // method.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                throw null;
            }
        }
    }

    @Override // io.reactivex.Flowable
    public final void b(FlowableSubscriber subscriber) {
        try {
            throw null;
        } catch (Throwable error) {
            Exceptions.a(error);
            EmptySubscription.error(error, subscriber);
        }
    }
}
