package com.talnemex.pscoresdk.config;

import androidx.annotation.Nullable;

import com.talnemex.pscoresdk.storage.data.Profile;
import com.talnemex.pscoresdk.storage.data.SystemConfigInfo;
import com.talnemex.pscoresdk.storage.data.UserAuthInfo;

import java.util.List;

/**
 * Allows to configure active session.
 */
public interface IUserSessionConfigurator<S extends IUserSessionConfig> {

    /**
     * Configures user profile.
     */
    void configureUserProfile(@Nullable Profile info);

    /**
     * Configures user authentication data.
     */
    void configureUserAuthInfo(@Nullable UserAuthInfo info);

    /**
     * Returns user configurations which are outdated.
     */
    List<UserAuthInfo> getOutdatedUsers();

    /**
     * Invalidates passed user config (user profile + user authentication info).
     */
    void invalidateOutdatedSession(long ownerId, @Nullable InvalidatedCallback callback);

    /**
     * Passes a system config data to storage.
     */
    void configureSystemConfig(@Nullable SystemConfigInfo data);

    /**
     * Passes an extended info to system config.
     */
    void updateSystemConfig(@Nullable SystemConfigInfo data);

    /**
     * Returns external access interface for app session configuration storage.
     */
    S getSessionConfig();


    /**
     * Used as callback for session configurator.
     */
    interface InvalidatedCallback {
        /**
         * Signals that invalidation has finished. AppConfigSetupManager reports its loader action
         * done from here, so if it is never called the next queued action starts only when the
         * active-action timeout fires.
         */
        void onCompleted();
    }

}
