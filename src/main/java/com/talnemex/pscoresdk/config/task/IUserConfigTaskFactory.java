/*
 * Builds a non-null queue of configuration tasks for a given session configurator and remote data
 * source.
 */
package com.talnemex.pscoresdk.config.task;

import androidx.annotation.NonNull;

import com.talnemex.pscoresdk.config.IUserSessionConfigurator;

import java.util.Queue;

public interface IUserConfigTaskFactory<C extends IUserSessionConfigurator> {
    @NonNull
    Queue<IUserConfigTask> createTasks(@NonNull C userSessionConfigurator,
                                       @NonNull IRemoteUserData remoteUserData);
}
