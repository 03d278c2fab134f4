package com.talnemex.pscoresdk.config.task;

import com.talnemex.pscoresdk.config.IUserSessionConfigurator;

/**
 * Base of the session configuration tasks: holds the cancelled flag that a running task checks.
 */
public abstract class UserConfigTask<C extends IUserSessionConfigurator> implements IUserConfigTask<C> {
    private volatile boolean isCancelled;

    @Override
    public void cancel() {
        isCancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }
}
