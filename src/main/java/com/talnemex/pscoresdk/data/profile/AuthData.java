/*
 * Holds a user id and a token that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must handle the two fields in
 * the same order.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthData implements Parcelable {
    public AuthData() {}

    /**
     * Reads the long before the string, mirroring writeToParcel. Swapping either side would
     * misread both the id and the token.
     */
    public AuthData(Parcel in) {
        userId = in.readLong();
        token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    private long userId;
    private String token;

    public void setToken(String token) { this.token = token;}

    public void setUserId(long userId) { this.userId = userId;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(token);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AuthData> CREATOR
            = new Parcelable.Creator<AuthData>() {

        @Override
        public AuthData createFromParcel(Parcel in) {
            return new AuthData(in);
        }

        @Override
        public AuthData[] newArray(int size) {
            return new AuthData[size];
        }
    };
}
