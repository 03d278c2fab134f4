/*
 * Turns a per-status map of AuthData lists into UserAuthInfo records that all carry one receipt
 * time.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.ipc.core.Status;
import com.talnemex.pscoresdk.data.profile.AuthData;
import com.talnemex.pscoresdk.storage.data.UserAuthInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthDataConverter {

    /**
     * Copies only the user id and token; the receipt time comes from the caller.
     */
    private static UserAuthInfo convertAuthData(AuthData authData, long receivedAt) {
        UserAuthInfo userAuthInfo = new UserAuthInfo();
        userAuthInfo.setUserId(authData.getUserId());
        userAuthInfo.setToken(authData.getToken());
        userAuthInfo.setReceivedAt(receivedAt);
        return userAuthInfo;
    }

    /**
     * Only the list under Status.OK is converted; lists under any other status are dropped. That
     * list must not be null, because the for-each loop dereferences it. Every record gets the same
     * receivedAt, and records keep the order of the OK list. A map with no OK key gives an empty
     * list.
     */
    public static List<UserAuthInfo> convertAuthDataList(Map<Status, List<AuthData>> authDataResultMap,
                                                         long receivedAt) {
        List<AuthData> authDataList;
        List<UserAuthInfo> userAuthInfoList = new ArrayList<>();
        for (Status status : authDataResultMap.keySet()) {
            if (status == Status.OK) {
                authDataList = authDataResultMap.get(status);
                for (AuthData authData : authDataList) {
                    userAuthInfoList.add(convertAuthData(authData, receivedAt));
                }
            }
        }
        return userAuthInfoList;
    }

}
