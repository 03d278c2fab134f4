/*
 * Configures a user's profile in the session only when the session config says it is not yet
 * configured, using profiles fetched through the injected IRemoteUserData. run loads all remote
 * profiles via CompatUserProfile.ProfileLoad.getRemoteProfiles and hands the one whose id equals
 * the user id to the configurator. It fails on cancellation, an invalid load result, an empty list
 * or no matching id. Both a fresh configuration and an already configured profile yield a
 * successful TaskResult with an empty message.
 */
package com.talnemex.pscoresdk.config.setup.task;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talnemex.pscoresdk.R;
import com.talnemex.pscoresdk.compat.CompatUserProfile;
import com.talnemex.pscoresdk.config.IUserSessionConfigurator;
import com.talnemex.pscoresdk.config.task.IRemoteUserData;
import com.talnemex.pscoresdk.config.task.IUserConfigTask;
import com.talnemex.pscoresdk.config.task.UserConfigTask;
import com.talnemex.pscoresdk.storage.data.Profile;

public class ProfileConfigTask extends UserConfigTask<IUserSessionConfigurator> {
    
    private final Context appContext;
    private final IRemoteUserData remoteUserData;
    private final String loggerTag;
    
    public ProfileConfigTask(@NonNull Context appContext,
                             @NonNull IRemoteUserData remoteUserData,
                             @NonNull String loggerTag) {
        // Keeps the application context rather than the caller's context, so the task does not
        // hold on to a shorter-lived component.
        this.appContext = appContext.getApplicationContext();
        this.remoteUserData = remoteUserData;
        this.loggerTag = loggerTag;
    }
    
    /**
     * Builds the failure result, filling the user id into the profile_config_failed string
     * resource.
     */
    private IUserConfigTask.TaskResult createErrorResult(long userId) {
        return new IUserConfigTask.TaskResult(false,
                String.format(appContext.getString(R.string.profile_config_failed), userId));
    }
    
    @Override
    public IUserConfigTask.TaskResult run(long userId, @NonNull IUserSessionConfigurator userSessionConfigurator) {
        // Check if profile is already configured for the user
        if (!userSessionConfigurator.getSessionConfig().isProfileConfigured(userId)) {
            final CompatUserProfile.ProfileResult profileResult =
                    CompatUserProfile.ProfileLoad.getRemoteProfiles(userId, remoteUserData);
            Log.d(loggerTag, "Profile config result: " + !profileResult.profiles.isEmpty() + " for " + userId);
            
            // Cancellation is checked only after the remote load returns, so profiles loaded by a
            // cancelled task are discarded rather than applied.
            if (isCancelled() || !profileResult.isValid || profileResult.profiles.isEmpty()) {
                // Task was cancelled, profile result is invalid or no profiles have been loaded
                return createErrorResult(userId);
            } else {
                // Configure the profile matching the user id
                for (Profile profile : profileResult.profiles) {
                    // Stops at the first profile with a matching id; any later duplicates are
                    // ignored.
                    if (profile.getId() == userId) {
                        userSessionConfigurator.configureUserProfile(profile);
                        return new IUserConfigTask.TaskResult(true, "");
                    }
                }
                // Reached when profiles loaded but none carries this user id, e.g. ids 7 and 9
                // loaded for user 8.
                return createErrorResult(userId);
            }
        } else {
            Log.d(loggerTag, "Profile already configured for " + userId);
        }
        
        return new IUserConfigTask.TaskResult(true, "");
    }
}
