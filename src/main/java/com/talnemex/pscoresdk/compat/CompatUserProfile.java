/*
 * Turns user profile data from a remote profile service into one common list of Profile objects,
 * whatever profile data version the service uses. ProfileLoad compares the service's API level
 * against the threshold constants, newest first, and picks the matching version-specific fetch
 * call or synced payload. It then hands that version's data class to that version's converter.
 * ProfileUpdate does the same for profiles-updated broadcasts, but it only accepts a broadcast
 * whose data version matches the API band the service reports. Every path ends in a ProfileResult:
 * valid with the converted profiles, or invalid with an empty list when the service, its status or
 * the broadcast cannot be read.
 */
package com.talnemex.pscoresdk.compat;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.JsonParseException;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.IpcResult;
import com.talnemex.ipc.core.IpcResultKt;
import com.talnemex.ipc.core.Result;
import com.talnemex.ipc.core.Status;
import com.talnemex.ipc.util.MainHandler;
import com.talnemex.pscoresdk.UserProfile;
import com.talnemex.pscoresdk.broadcast.UserProfileBroadcast;
import com.talnemex.pscoresdk.config.task.IRemoteUserData;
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
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV10;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV11;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV12;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV2;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV3;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV4;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV5;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV6;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV7;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV8;
import com.talnemex.pscoresdk.storage.converter.ProfileDataConverterV9;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * Compatible data interface for user profile module v2-v12<br/>
 * 兼容不同版本算法的用户信息模块数据
 */
public class CompatUserProfile {

    /**
     * These are the minimum service API levels for each profile data version. The levels are not
     * consecutive: no constant maps to 6, 8, 15 or 16. A level that falls between two constants is
     * served by the lower one. Both loaders test these from the highest down, and ProfileUpdate
     * treats each pair of neighbours as a half-open band.
     */
    public static final int PROFILE_V3_API_VERSION = 5;
    public static final int PROFILE_V4_API_VERSION = 7;
    public static final int PROFILE_V5_API_VERSION = 9;
    public static final int PROFILE_V6_API_VERSION = 10;
    public static final int PROFILE_V7_API_VERSION = 11;
    public static final int PROFILE_V8_API_VERSION = 12;
    public static final int PROFILE_V9_API_VERSION = 13;
    public static final int PROFILE_V10_API_VERSION = 14;
    public static final int PROFILE_V11_API_VERSION = 17;
    public static final int PROFILE_V12_API_VERSION = 18;

    /**
     * Every path in ProfileLoad that reaches this callback passes a non-null result, including
     * invalid ones, so callers branch on isValid rather than on null.
     */
    public interface ICallback {
        void onDone(@NonNull ProfileResult result);
    }

    /**
     * Holds the outcome: isValid tells whether usable data came back, and profiles is never null,
     * since it is created at construction.
     */
    public static class ProfileResult {
        public final boolean isValid;
        /**
         * The constructor fills this with the elements of the given list, so later changes to the
         * caller's list do not show up here, though the Profile objects themselves are shared.
         */
        public final List<Profile> profiles = new ArrayList<>();

        /**
         * Invalid results always carry an empty list, so a consumer that ignores isValid sees no
         * profiles at all.
         */
        public static ProfileResult invalidResult() {
            return createInvalid();
        }

        /**
         * Marks the result valid even when the list is empty or null; a null list becomes an empty
         * one in the constructor.
         */
        public static ProfileResult validResult(List<Profile> profiles) {
            return createValid(profiles);
        }

        private static ProfileResult createInvalid() {
            return new ProfileResult(false, new ArrayList<>());
        }

        private static ProfileResult createValid(List<Profile> profiles) {
            return new ProfileResult(true, profiles);
        }

        /**
         * A null profiles argument is accepted and simply leaves the list empty.
         */
        public ProfileResult(boolean isValid, List<Profile> profiles) {
            this.isValid = isValid;
            if (profiles != null) {
                this.profiles.addAll(profiles);
            }
        }
    }

    /**
     * Fetches the current profile list over IPC and reports it through ICallback, or converts
     * profile data already synced into an IRemoteUserData.
     */
    public static class ProfileLoad {
        public static void getRemoteProfiles(@NonNull IPsCoreIpcApiServices services, @NonNull ICallback cb) {
            // Asks for the profile module's API level first, because that level decides which list
            // call and which data class apply.
            IpcResult<Integer> ipcResult = services.getRemoteServiceVersion(UserProfile.API);
            if (ipcResult instanceof IpcResult.Failure) {
                // 协议失败，返回无效数据
                // delivers invalid data if service or protocol error occurs
                MainHandler.HANDLER.post(() -> deliverInvalid(cb));
                // Posting to the main handler means the invalid result arrives on the main looper
                // after this method has returned. The return keeps the version ladder from running
                // without a version.
                return;
            }
            // Any level below PROFILE_V3_API_VERSION, including zero, ends in the unversioned v2
            // branch at the bottom.
            int apiVersion = IpcResultKt.dataOrZero(ipcResult);
            // The first threshold met wins, so a level between constants uses the older format.
            // For example, level 16 fails 18 and 17, passes 14, and fetches v10 data. Level 8
            // passes only 7 and fetches v4 data. Each lambda forwards the raw Result to the
            // deliver method of the same version.
            if (apiVersion >= PROFILE_V12_API_VERSION) {
                UserProfile.getUserProfileListV12(services, profilesResult -> deliverProfilesV12(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V11_API_VERSION) {
                UserProfile.getUserProfileListV11(services, profilesResult -> deliverProfilesV11(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V10_API_VERSION) {
                UserProfile.getUserProfileListV10(services, profilesResult -> deliverProfilesV10(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V9_API_VERSION) {
                UserProfile.getUserProfileListV9(services, profilesResult -> deliverProfilesV9(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V8_API_VERSION) {
                UserProfile.getUserProfileListV8(services, profilesResult -> deliverProfilesV8(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V7_API_VERSION) {
                UserProfile.getUserProfileListV7(services, profilesResult -> deliverProfilesV7(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V6_API_VERSION) {
                UserProfile.getUserProfileListV6(services, profilesResult -> deliverProfilesV6(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V5_API_VERSION) {
                UserProfile.getUserProfileListV5(services, profilesResult -> deliverProfilesV5(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V4_API_VERSION) {
                UserProfile.getUserProfileListV4(services, profilesResult -> deliverProfilesV4(cb, profilesResult));
            } else if (apiVersion >= PROFILE_V3_API_VERSION) {
                UserProfile.getUserProfileListV3(services, profilesResult -> deliverProfilesV3(cb, profilesResult));
            } else {
                // Levels under 5 use the unversioned list call together with the v2 data class and
                // converter.
                UserProfile.getUserProfileList(services, profilesResult -> deliverProfilesV2(cb, profilesResult));
            }
        }

        /**
         * Converts the profiles synced in the given user data, using the converter that matches its profile API version.
         */
        @WorkerThread
        public static ProfileResult getRemoteProfiles(long timestamp, @NonNull IRemoteUserData userData) {
            // The version comes from the user data itself rather than from a live service query,
            // so no IPC is involved. The same descending ladder as the callback variant selects
            // the sync getter and converter.
            int apiVersion = userData.getProfileApiVersion();
            List<Profile> list;
            if (apiVersion >= PROFILE_V12_API_VERSION) {
                list = ProfileDataConverterV12.convertToProfileList(userData.getProfileSyncV12());
            } else if (apiVersion >= PROFILE_V11_API_VERSION) {
                list = ProfileDataConverterV11.convertToProfileList(userData.getProfileSyncV11());
            } else if (apiVersion >= PROFILE_V10_API_VERSION) {
                list = ProfileDataConverterV10.convertToProfileList(userData.getProfileSyncV10());
            } else if (apiVersion >= PROFILE_V9_API_VERSION) {
                list = ProfileDataConverterV9.convertToProfileList(userData.getProfileSyncV9());
            } else if (apiVersion >= PROFILE_V8_API_VERSION) {
                list = ProfileDataConverterV8.convertToProfileList(userData.getProfileSyncV8());
            } else if (apiVersion >= PROFILE_V7_API_VERSION) {
                list = ProfileDataConverterV7.convertToProfileList(userData.getProfileSyncV7());
            } else if (apiVersion >= PROFILE_V6_API_VERSION) {
                list = ProfileDataConverterV6.convertToProfileList(userData.getProfileSyncV6());
            } else if (apiVersion >= PROFILE_V5_API_VERSION) {
                list = ProfileDataConverterV5.convertToProfileList(userData.getProfileSyncV5());
            } else if (apiVersion >= PROFILE_V4_API_VERSION) {
                list = ProfileDataConverterV4.convertToProfileList(userData.getProfileSyncV4());
            } else if (apiVersion >= PROFILE_V3_API_VERSION) {
                list = ProfileDataConverterV3.convertToProfileList(userData.getProfileSyncV3());
            } else {
                list = ProfileDataConverterV2.convertToProfileList(userData.getProfileSync());
            }
            // No status exists to check here, so whatever the converter returns, even an empty
            // list, is reported as valid.
            return ProfileResult.validResult(list);
        }

        /**
         * Each deliver method forwards its version's Result unchanged to the handle method of the
         * same version.
         */
        private static void deliverProfilesV12(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV12>> result) {
            handleV12Result(cb, result);
        }

        private static void deliverProfilesV11(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV11>> result) {
            handleV11Result(cb, result);
        }

        private static void deliverProfilesV10(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV10>> result) {
            handleV10Result(cb, result);
        }

        private static void deliverProfilesV9(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV9>> result) {
            handleV9Result(cb, result);
        }

        private static void deliverProfilesV8(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV8>> result) {
            handleV8Result(cb, result);
        }

        private static void deliverProfilesV7(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV7>> result) {
            handleV7Result(cb, result);
        }

        private static void deliverProfilesV6(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV6>> result) {
            handleV6Result(cb, result);
        }

        private static void deliverProfilesV5(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV5>> result) {
            handleV5Result(cb, result);
        }

        private static void deliverProfilesV4(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV4>> result) {
            handleV4Result(cb, result);
        }

        private static void deliverProfilesV3(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV3>> result) {
            handleV3Result(cb, result);
        }

        private static void deliverProfilesV2(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV2>> result) {
            handleV2Result(cb, result);
        }

        /**
         * Reached only through the post made when the service version query fails.
         */
        private static void deliverInvalid(@NonNull ICallback cb) {
            handleInvalid(cb);
        }

        /**
         * Only Status.OK counts as success. On OK, result.data goes through the v12 converter and
         * comes back as a valid result. Any other status gives an invalid, empty result without
         * reading result.data.
         */
        private static void handleV12Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV12>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV12.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        /**
         * Same rule as handleV12Result, using the v11 data class and converter.
         */
        private static void handleV11Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV11>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV11.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        private static void handleV10Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV10>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV10.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        private static void handleV9Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV9>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV9.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        private static void handleV8Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV8>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV8.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        private static void handleV7Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV7>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV7.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        /**
         * Same OK-only rule, with v6 data; a non-OK status still calls the callback, just with an
         * invalid result.
         */
        private static void handleV6Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV6>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV6.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        private static void handleV5Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV5>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV5.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        private static void handleV4Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV4>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV4.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        private static void handleV3Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV3>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV3.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        /**
         * Handles levels below 5, including zero, with the same OK-only rule and the v2 converter.
         */
        private static void handleV2Result(@NonNull ICallback cb, @NonNull Result<List<UserProfileDataV2>> result) {
            if (result.status == Status.OK) {
                List<Profile> ret = ProfileDataConverterV2.convertToProfileList(result.data);
                cb.onDone(ProfileResult.validResult(ret));
            } else {
                cb.onDone(ProfileResult.invalidResult());
            }
        }

        /**
         * Reports the empty invalid result directly, with no conversion.
         */
        private static void handleInvalid(@NonNull ICallback cb) {
            cb.onDone(ProfileResult.invalidResult());
        }
    }

    /**
     * Interprets profile broadcasts. Unlike ProfileLoad, it rejects a broadcast whose data version
     * does not match the service's current API band exactly.
     */
    public static class ProfileUpdate {
        /**
         * Tests the half-open range min <= level < max. For example, level 15 with min 14 and max
         * 17 is true, while level 17 is false and belongs to the next band.
         */
        private static boolean checkVersion(int localApiVersion, int min, int max) {
            return localApiVersion >= min && localApiVersion < max;
        }

        /**
         * Parses a profiles-updated broadcast into profiles when the profile service's API level
         * can read the broadcast's data version; otherwise returns an invalid result.
         */
        public static ProfileResult handleProfileBroadcast(@NonNull IPsCoreIpcApiServices services, @NonNull Intent intent) {
            try {
                return parseProfileBroadcast(services, intent);
            } catch (JsonParseException e) {
                // a malformed profiles extra makes the broadcast unparseable
                return ProfileResult.invalidResult();
            }
        }

        private static ProfileResult parseProfileBroadcast(@NonNull IPsCoreIpcApiServices services, @NonNull Intent intent) {
            // The class loader for unmarshalling extras is set before any extra is read, so
            // Parcelable values in the extras are rebuilt with the SDK's classes. Reading an extra
            // before this line would use the default loader.
            intent.setExtrasClassLoader(UserProfileBroadcast.class.getClassLoader());
            List<Profile> ret;
            // Broadcasts of any type other than PROFILES_UPDATED skip straight to the invalid
            // result at the end.
            int broadcastVersion = UserProfileBroadcast.parseVersion(intent);
            UserProfileBroadcast.Type type = UserProfileBroadcast.parseType(intent);
            if (type == UserProfileBroadcast.Type.PROFILES_UPDATED) {
                // The service version is queried again for each broadcast, so a failed query turns
                // even a well-formed broadcast into an invalid result.
                IpcResult<Integer> ipcResult = services.getRemoteServiceVersion(UserProfile.API);
                if (ipcResult instanceof IpcResult.Failure) {
                    return ProfileResult.invalidResult();
                }
                // 获取用户模块API版本号
                // get API level of profile module
                int localApiVersion = IpcResultKt.dataOrZero(ipcResult);
                // Each case accepts its data version only when the local level lies in that
                // version's band, from its own constant up to the next one. A mismatch in either
                // direction breaks out to the invalid result. For example, a version 10 broadcast
                // at local level 18 tests 14 <= 18 < 17, which fails, so it is rejected; a version
                // 12 broadcast at level 17 is rejected too.
                switch (broadcastVersion) {
                    case 12:
                        // The v12 band has no newer neighbour, so Integer.MAX_VALUE serves as its
                        // upper bound.
                        if (checkVersion(localApiVersion, PROFILE_V12_API_VERSION, Integer.MAX_VALUE)) {
                            // valid data broadcast and profile module can parse profiles
                            List<UserProfileDataV12> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v12", UserProfileDataV12.class);
                            // Each case reads the extra named after its own version and converts
                            // that list with its own version's converter.
                            ret = ProfileDataConverterV12.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        // else 本地不可解析
                        break;
                    case 11:
                        // The v11 band from 17 up to 18 admits only local level 17.
                        if (checkVersion(localApiVersion, PROFILE_V11_API_VERSION, PROFILE_V12_API_VERSION)) {
                            List<UserProfileDataV11> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v11", UserProfileDataV11.class);
                            ret = ProfileDataConverterV11.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 10:
                        // The v10 band admits local levels 14, 15 and 16.
                        if (checkVersion(localApiVersion, PROFILE_V10_API_VERSION, PROFILE_V11_API_VERSION)) {
                            List<UserProfileDataV10> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v10", UserProfileDataV10.class);
                            ret = ProfileDataConverterV10.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 9:
                        // Admits only local level 13.
                        if (checkVersion(localApiVersion, PROFILE_V9_API_VERSION, PROFILE_V10_API_VERSION)) {
                            List<UserProfileDataV9> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v9", UserProfileDataV9.class);
                            ret = ProfileDataConverterV9.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 8:
                        if (checkVersion(localApiVersion, PROFILE_V8_API_VERSION, PROFILE_V9_API_VERSION)) {
                            List<UserProfileDataV8> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v8", UserProfileDataV8.class);
                            ret = ProfileDataConverterV8.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 7:
                        if (checkVersion(localApiVersion, PROFILE_V7_API_VERSION, PROFILE_V8_API_VERSION)) {
                            List<UserProfileDataV7> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v7", UserProfileDataV7.class);
                            ret = ProfileDataConverterV7.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 6:
                        // The v6 band admits only local level 10.
                        if (checkVersion(localApiVersion, PROFILE_V6_API_VERSION, PROFILE_V7_API_VERSION)) {
                            List<UserProfileDataV6> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v6", UserProfileDataV6.class);
                            ret = ProfileDataConverterV6.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 5:
                        // The v5 band admits only local level 9.
                        if (checkVersion(localApiVersion, PROFILE_V5_API_VERSION, PROFILE_V6_API_VERSION)) {
                            List<UserProfileDataV5> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v5", UserProfileDataV5.class);
                            ret = ProfileDataConverterV5.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 4:
                        // The v4 band admits local levels 7 and 8.
                        if (checkVersion(localApiVersion, PROFILE_V4_API_VERSION, PROFILE_V5_API_VERSION)) {
                            List<UserProfileDataV4> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v4", UserProfileDataV4.class);
                            ret = ProfileDataConverterV4.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    case 3:
                        // The v3 band admits local levels 5 and 6.
                        if (checkVersion(localApiVersion, PROFILE_V3_API_VERSION, PROFILE_V4_API_VERSION)) {
                            List<UserProfileDataV3> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v3", UserProfileDataV3.class);
                            ret = ProfileDataConverterV3.convertToProfileList(list);
                            return ProfileResult.validResult(ret);
                        }
                        break;
                    default:
                        // Versions below 3, and every version above 12, land here. Only those
                        // below 3 that also carry a profiles_v2 string array extra go on, so a
                        // version 13 broadcast is always invalid.
                        if (broadcastVersion < 3
                                && intent.getStringArrayListExtra("profiles_v2") != null) {
                            // A lower bound of 0 admits local levels 0 to 4, so a service
                            // reporting zero can still read v2 data, while a negative level
                            // cannot.
                            if (checkVersion(localApiVersion, 0, PROFILE_V3_API_VERSION)) {
                                List<UserProfileDataV2> list = UserProfileBroadcast.parseProfiles(intent, "profiles_v2", UserProfileDataV2.class);
                                ret = ProfileDataConverterV2.convertToProfileList(list);
                                return ProfileResult.validResult(ret);
                            }
                        }
                        break;
                }
            }

            // 无效数据
            // else profile module can not parse profiles
            return ProfileResult.invalidResult();
        }
    }
}
