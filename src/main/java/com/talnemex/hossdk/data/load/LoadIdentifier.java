/*
 * Identifies a load by user id plus internal and external ids, with snake-case Gson keys, so it
 * maps to JSON such as {"user_id":1,"internal_id":2,"external_id":3}. Equality and hashing use all
 * three ids.
 */
package com.talnemex.hossdk.data.load;

import com.google.gson.annotations.SerializedName;
import com.talnemex.hossdk.data.Version;

/**
 * Identifies a load of a user by its internal and external load identifiers.
 **/
@SuppressWarnings("ALL")
public class LoadIdentifier extends Version {

    /**
     * Gson uses the SerializedName value as the JSON key instead of the Java field name.
     */
    @SerializedName("user_id")
    private long userId;
    @SerializedName("internal_id")
    private long internalId;
    @SerializedName("external_id")
    private long externalId;

    public LoadIdentifier(long userId, long internalId, long externalId) {
        this.userId = userId;
        this.internalId = internalId;
        this.externalId = externalId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoadIdentifier that = (LoadIdentifier) o;

        if (userId != that.userId) return false;
        if (internalId != that.internalId) return false;
        return externalId == that.externalId;
    }

    public long getExternalId() {
        return externalId;
    }

    public long getInternalId() {
        return internalId;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Folds each long into 32 bits and combines with 31. For ids 1, 2 and 3: 1, then
        // 31*1+2=33, then 31*33+3=1026.
        int result = (int) (userId ^ (userId >>> 32));
        result = 31 * result + (int) (internalId ^ (internalId >>> 32));
        result = 31 * result + (int) (externalId ^ (externalId >>> 32));
        return result;
    }

    public void setExternalId(long externalId) {
        this.externalId = externalId;
    }

    public void setInternalId(long internalId) {
        this.internalId = internalId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Copy constructor: all three fields are primitives, so the copy shares nothing with the
     * source.
     */
    public LoadIdentifier(LoadIdentifier loadIdentifier) {
        this.userId = loadIdentifier.userId;
        this.internalId = loadIdentifier.internalId;
        this.externalId = loadIdentifier.externalId;
    }

}
