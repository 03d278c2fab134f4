package com.talnemex.pscoresdk.config;

import com.talnemex.pscoresdk.storage.data.SystemConfigInfo;

/**
 * Provides access to active configuration.
 */
public interface IUserSessionConfig {

    /**
     * Checks is user profile configured and is it valid.
     */
    boolean isProfileConfigured(long currentTimestamp);

    /**
     * Checks is user authentication configured.
     */
    boolean isUserAuthConfigured(long currentTimestamp);

    /**
     * Checks is system config configured.
     */
    boolean isSystemConfigConfigured();

    /**
     * Returns whole configuration status.
     */
    boolean isConfigured(long timestamp);


    /**
     * Returns system config information.
     */
    SystemConfigInfo getSystemConfigInfo();

}
