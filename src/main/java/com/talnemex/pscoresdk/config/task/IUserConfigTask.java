package com.talnemex.pscoresdk.config.task;

import androidx.annotation.NonNull;

import com.talnemex.pscoresdk.config.IUserSessionConfigurator;

/**
 * One step of configuring a user's session.
 */
public interface IUserConfigTask<C extends IUserSessionConfigurator> {

    TaskResult run(long userId, @NonNull C userSessionConfigurator);

    void cancel();

    boolean isCancelled();

    /**
     * Whether the task succeeded, and the message to show when it did not.
     */
    class TaskResult {
        private final boolean isSuccess;
        private final String errorMessage;

        public TaskResult(boolean isSuccess, String errorMessage) {
            this.isSuccess = isSuccess;
            this.errorMessage = errorMessage;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
