/*
 * Turns asynchronous IPC callbacks for system config, versioned user-profile lists and auth data
 * into blocking calls for worker threads. Each call first checks that the service handle is
 * non-null and connected. It then starts the request with a callback that stores the reply and
 * counts down a one-shot latch, and waits on that latch for up to TIMEOUT seconds. The
 * version-specific profile getters differ only in the UserProfile call they pass to the shared
 * getProfileDataInternal helper. Missing results surface as null for config, an empty list for
 * profiles and an empty map for auth.
 */
package com.talnemex.pscoresdk.config.setup;

import androidx.annotation.WorkerThread;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.IpcResultKt;
import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.pscoresdk.SystemConfig;
import com.talnemex.pscoresdk.UserProfile;
import com.talnemex.pscoresdk.config.task.IRemoteUserData;
import com.talnemex.pscoresdk.data.SystemConfigData;
import com.talnemex.pscoresdk.data.profile.AuthData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV10;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV11;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV12;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV2;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV4;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV5;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV6;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV7;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV8;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class SyncRemoteConfigLoader implements IRemoteUserData {
    private final IPsCoreIpcApiServices ipcApiServices;

    public SyncRemoteConfigLoader(IPsCoreIpcApiServices services) {
        this.ipcApiServices = services;
    }

    /**
     * Returns 0 when the handle is null or disconnected; otherwise the remote UserProfile API
     * version result is turned into an int by IpcResultKt.dataOrZero.
     */
    @Override
    public int getProfileApiVersion() {
        if (ipcApiServices != null && ipcApiServices.isConnected()) {
            return IpcResultKt.dataOrZero(ipcApiServices.getRemoteServiceVersion(UserProfile.API));
        } else {
            return 0;
        }
    }

    @WorkerThread
    public SystemConfigData getSystemConfigInfoSync() {
        if (ipcApiServices != null && ipcApiServices.isConnected()) {
            // A one-element array lets the lambda write a result that the enclosing method reads
            // after the wait.
            SystemConfigData[] ccList = {null};
            // A count of 1 means the single countDown in the callback releases the wait, whatever
            // the reply status.
            CountDownLatch latch = new CountDownLatch(1);
            SystemConfig.getConfig(ipcApiServices, (res) -> {
                if (res.status == Status.OK) {
                    ccList[0] = res.data;
                }
                latch.countDown();
            });
            try {
                // The boolean result of await is ignored, so on timeout the method returns
                // whatever the array holds at that moment.
                latch.await(TIMEOUT, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }

            return ccList[0];
        } else {
            return null;
        }
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV2> getProfileSync() {
        // Each versioned getter passes a lambda that takes the pending callback and forwards it to
        // the matching UserProfile list call, so all of them share the same wait and filtering
        // rules.
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileList(ipcApiServices, callback));
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV3> getProfileSyncV3() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV3(ipcApiServices, callback));
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV4> getProfileSyncV4() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV4(ipcApiServices, callback));
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV5> getProfileSyncV5() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV5(ipcApiServices, callback));
    }

    @Deprecated
    @Override
    public List<UserProfileDataV6> getProfileSyncV6() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV6(ipcApiServices, callback));
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV7> getProfileSyncV7() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV7(ipcApiServices, callback));
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV8> getProfileSyncV8() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV8(ipcApiServices, callback));
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV9> getProfileSyncV9() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV9(ipcApiServices, callback));
    }

    @Deprecated
    @WorkerThread
    @Override
    public List<UserProfileDataV10> getProfileSyncV10() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV10(ipcApiServices, callback));
    }

    @WorkerThread
    @Override
    public List<UserProfileDataV11> getProfileSyncV11() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV11(ipcApiServices, callback));
    }

    @Override
    public List<UserProfileDataV12> getProfileSyncV12() {
        return getProfileDataInternal(ipcApiServices, callback -> UserProfile.getUserProfileListV12(ipcApiServices, callback));
    }

    @WorkerThread
    public Map<Status, List<AuthData>> getAuthDataSync() {
        // Holds at most one entry, keyed by the reply status; it stays empty when disconnected, on
        // timeout or on interrupt.
        Map<Status, List<AuthData>> result = new HashMap<>();
        if (ipcApiServices != null && ipcApiServices.isConnected()) {
            CountDownLatch latch = new CountDownLatch(1);
            AtomicReference<Result<List<AuthData>>> received = new AtomicReference<>();
            UserProfile.getAuthData(ipcApiServices, (res) -> {
                received.set(res);
                latch.countDown();
            });
            try {
                // Unlike the profile and config paths, a non-OK status is kept here together with
                // whatever data came with it. A reply after the timeout is dropped.
                Result<List<AuthData>> res = latch.await(TIMEOUT, TimeUnit.SECONDS) ? received.get() : null;
                if (res != null) {
                    result.put(res.status, res.data);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Never returns null: the list is empty when the handle is null or disconnected, the status is
     * not OK, the data is null, the wait times out or the thread is interrupted.
     */
    private static <T> List<T> getProfileDataInternal(IPsCoreIpcApiServices ipcApiServices, IGetProfilesDelegate<T> getProfiles) {
        List<T> list = new ArrayList<>();
        if (ipcApiServices != null && ipcApiServices.isConnected()) {
            CountDownLatch latch = new CountDownLatch(1);
            AtomicReference<List<T>> received = new AtomicReference<>();
            // The delegate starts the remote request; the callback may run on another thread, so
            // the reply is handed over through an AtomicReference.
            getProfiles.getProfiles((res) -> {
                if (res.status == Status.OK) {
                    received.set(res.data);
                }
                latch.countDown();
            });
            try {
                // For example, an OK reply with three profiles arriving within 15 seconds yields a
                // new list of three. A non-OK reply leaves the reference null and yields an empty
                // list. The results are copied into the local list rather than returned directly.
                if (latch.await(TIMEOUT, TimeUnit.SECONDS) && received.get() != null) {
                    list.addAll(received.get());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Lets each version method supply its own UserProfile call while getProfileDataInternal owns
     * the callback, latch and timeout.
     */
    public interface IGetProfilesDelegate<T> {
        void getProfiles(PendingCallback<List<T>> callback);
    }

    /**
     * Upper bound in seconds on how long each blocking call waits for its callback.
     */
    private static final int TIMEOUT = 15;
}
