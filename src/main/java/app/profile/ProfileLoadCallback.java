/*
 * Routes a Result from an IPC PendingCallback to one of eleven CompatUserProfile.ProfileLoad
 * delivery methods, passing the stored ICallback along with it. The method is chosen by an integer
 * fixed at construction. onDataReceived does nothing else, so each instance serves a single
 * delivery method for its whole life.
 */
package app.profile;

import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.listener.PendingCallback;
import com.talnemex.pscoresdk.compat.CompatUserProfile;

public final class ProfileLoadCallback implements PendingCallback {
    // Selects which ProfileLoad handler receives the result
    public final int kind;
    public final CompatUserProfile.ICallback callback;

    public ProfileLoadCallback(CompatUserProfile.ICallback iCallback, int kind) {
        this.kind = kind;
        this.callback = iCallback;
    }

    @Override // com.talnemex.ipc.core.listener.PendingCallback
    public final void onDataReceived(Result result) {
        // Kinds 0 to 3 map to V5 down to V2, and kinds 4 to 9 map to V12 down to V7. So kind 4
        // calls deliverProfilesV12 and kind 9 calls deliverProfilesV7.
        switch (this.kind) {
            case 0:
                CompatUserProfile.ProfileLoad.deliverProfilesV5(this.callback, result);
                return;
            case 1:
                CompatUserProfile.ProfileLoad.deliverProfilesV4(this.callback, result);
                return;
            case 2:
                CompatUserProfile.ProfileLoad.deliverProfilesV3(this.callback, result);
                return;
            case 3:
                CompatUserProfile.ProfileLoad.deliverProfilesV2(this.callback, result);
                return;
            case 4:
                CompatUserProfile.ProfileLoad.deliverProfilesV12(this.callback, result);
                return;
            case 5:
                CompatUserProfile.ProfileLoad.deliverProfilesV11(this.callback, result);
                return;
            case 6:
                CompatUserProfile.ProfileLoad.deliverProfilesV10(this.callback, result);
                return;
            case 7:
                CompatUserProfile.ProfileLoad.deliverProfilesV9(this.callback, result);
                return;
            case 8:
                CompatUserProfile.ProfileLoad.deliverProfilesV8(this.callback, result);
                return;
            case 9:
                CompatUserProfile.ProfileLoad.deliverProfilesV7(this.callback, result);
                return;
            // Kind 10 and every value outside 0 to 9, including negatives, reach
            // deliverProfilesV6.
            default:
                CompatUserProfile.ProfileLoad.deliverProfilesV6(this.callback, result);
                return;
        }
    }
}
