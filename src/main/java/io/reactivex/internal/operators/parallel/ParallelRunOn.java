/*
 * Declares the subscribers of a parallel operator, which share one base class holding the
 * upstream, a done flag, a stored error and a cancel flag. Upstream signals set the done flag, and
 * onError also stores the error. Requests and terminal signals then try to enter through the
 * AtomicInteger counter, where only the call that finds zero continues. The two concrete
 * subscribers have identical j and run bodies.
 */
package io.reactivex.internal.operators.parallel;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class ParallelRunOn<T> extends ParallelFlowable<T> {

    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {
    }

    public abstract static class BaseRunOnSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription, Runnable {
        // Set once cancel() has been called
        public volatile boolean d;
        public int e;
        // Set once a terminal event has been received
        public volatile boolean b;
        // The error received through onError
        public Throwable c;
        // The upstream subscription
        public Subscription a;

        public final void cancel() {
            // Once d is set, later calls to cancel return without touching the upstream.
            if (!this.d) {
                this.d = true;
                this.a.cancel();
                throw null;
            }
        }

        public final void onComplete() {
            if (!this.b) {
                this.b = true;
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }

        public final void onError(Throwable error) {
            if (this.b) {
                RxJavaPlugins.onError(error);
                return;
            }
            // The error is stored before the volatile b is written, so any thread that reads b as
            // true also sees c. Swapping these two lines would lose that guarantee.
            this.c = error;
            this.b = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        public final void onNext(T t) {
            // After a terminal signal, values from upstream are ignored.
            if (!this.b) {
                throw null;
            }
        }

        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }
    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {
        @Override
        public final void run() {
            throw null;
        }

        public final void j(Subscription subscription) {
            // Only the first subscription is accepted; SubscriptionHelper.validate cancels any
            // later one and leaves a unchanged.
            if (SubscriptionHelper.validate(this.a, subscription)) {
                this.a = subscription;
                throw null;
            }
        }
    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {
        @Override
        public final void run() {
            throw null;
        }

        public final void j(Subscription subscription) {
            if (SubscriptionHelper.validate(this.a, subscription)) {
                this.a = subscription;
                throw null;
            }
        }
    }
}
