/*
 * Wraps one rollouts-state change as a Runnable, so it can be handed to an executor or thread that
 * passes the state to the subscriber.
 */
package app.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
    // Selects the branch in run(); every branch notifies the subscriber the same way
    public final int kind;
    public final RolloutsState state;
    public final RolloutsStateSubscriber subscriber;

    public RolloutsStateNotifier(RolloutsStateSubscriber subscriber, RolloutsState state, int kind) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.state = state;
    }

    /**
     * The subscriber and the state are both fixed at construction, so running the same instance
     * twice delivers the same state twice.
     */
    public final void run() {
        switch (this.kind) {
            case 0:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            default:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
        }
    }
}
