/*
 * Tears down the sessions of outdated users one at a time: each invalidation's completion callback
 * starts the next, and the caller's callback fires once the queue is empty, including at once when
 * there are no such users or the configurator is null.
 */
package com.talnemex.pscoresdk.config.setup;

import androidx.annotation.NonNull;

import com.talnemex.pscoresdk.config.IUserSessionConfigurator;
import com.talnemex.pscoresdk.storage.data.UserAuthInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ConfigSetupFinalizer {
    /**
     * Recurses through callbacks rather than a loop, so the next user starts only after the
     * previous invalidation completes.
     */
    private void invalidateSessions(final IUserSessionConfigurator sessionConfigurator, final Queue<UserAuthInfo> outdatedUsersQueue, final IUserSessionConfigurator.InvalidatedCallback callback) {
        UserAuthInfo userAuthInfo = outdatedUsersQueue.poll();
        if (userAuthInfo == null) {
            callback.onCompleted();
            return;
        }
        // Tear down user configuration
        sessionConfigurator.invalidateOutdatedSession(userAuthInfo.getUserId(), new IUserSessionConfigurator.InvalidatedCallback() {
            @Override
            public void onCompleted() {
                invalidateSessions(sessionConfigurator, outdatedUsersQueue, callback);
            }
        });
    }

    public void processFinalization(IUserSessionConfigurator sessionConfigurator, @NonNull IUserSessionConfigurator.InvalidatedCallback callback) {
        if (sessionConfigurator == null) {
            callback.onCompleted();
            return;
        }
        List<UserAuthInfo> outdatedUsers = sessionConfigurator.getOutdatedUsers();
        // Polls a copy, so the list from getOutdatedUsers is not consumed.
        invalidateSessions(sessionConfigurator, new LinkedList<>(outdatedUsers), callback);
    }

}
