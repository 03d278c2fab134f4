/*
 * Supplies remote user profile data, with one fetch method per profile format from V2 to V12, each
 * returning a list of the matching UserProfileData type, plus an integer profile API version.
 * ProfileConfigTask passes an implementation to CompatUserProfile.ProfileLoad.getRemoteProfiles
 * rather than calling these methods itself. Every method from V2 to V10 is deprecated.
 */
package com.talnemex.pscoresdk.config.task;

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

import java.util.List;

public interface IRemoteUserData {
    int getProfileApiVersion();
    
    @Deprecated
    List<UserProfileDataV2> getProfileSync();
    
    @Deprecated
    List<UserProfileDataV3> getProfileSyncV3();
    
    @Deprecated
    List<UserProfileDataV4> getProfileSyncV4();
    
    @Deprecated
    List<UserProfileDataV5> getProfileSyncV5();
    
    @Deprecated
    List<UserProfileDataV6> getProfileSyncV6();
    
    @Deprecated
    List<UserProfileDataV7> getProfileSyncV7();
    
    @Deprecated
    List<UserProfileDataV8> getProfileSyncV8();
    
    @Deprecated
    List<UserProfileDataV9> getProfileSyncV9();
    
    @Deprecated
    List<UserProfileDataV10> getProfileSyncV10();
    
    /**
     * V11 and V12 are the only fetch methods not marked deprecated.
     */
    List<UserProfileDataV11> getProfileSyncV11();
    
    List<UserProfileDataV12> getProfileSyncV12();
}
