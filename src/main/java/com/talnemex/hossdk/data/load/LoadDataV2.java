/*
 * Extends LoadData with a task external id and internal and external load ids. The shorter
 * constructors fill in 0 for the numeric ids or null for the task id. All three public value
 * constructors funnel into the full one, which hands the shared fields to LoadData. Parcel writing
 * and reading both handle the base part first and then internalId, externalId and taskExternalId,
 * so the two must keep the same order. Equality and hashing build on the base implementations.
 */
package com.talnemex.hossdk.data.load;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/***
 * Load data extended with internal and external load identifiers and a task external id.
 ***/
public class LoadDataV2 extends LoadData {

    public static final long DEFAULT_INTERNAL_AND_EXTERNAL_ID = 0L;
    private String taskExternalId;
    private long internalId;
    private long externalId;

    public LoadDataV2(long userId, @Nullable String taskExternalId, @NonNull String loadId,
                      @NonNull List<String> bolList, @NonNull List<String> trailerList,
                      long startDate, long endDate) {
        // Task id given; internal and external ids default to 0.
        this(userId, taskExternalId, loadId, bolList, trailerList,
                startDate, endDate, 0L, 0L);
    }

    public LoadDataV2(long userId, @NonNull String loadId,
                      @NonNull List<String> bolList, @NonNull List<String> trailerList,
                      long startDate, long endDate,
                      long internalId, long externalId) {
        // No task id, so taskExternalId stays null.
        this(userId, null, loadId, bolList, trailerList,
                startDate, endDate, internalId, externalId);
    }

    public LoadDataV2(long userId, @Nullable String taskExternalId, @NonNull String loadId,
                      @NonNull List<String> bolList, @NonNull List<String> trailerList,
                      long startDate, long endDate,
                      long internalId, long externalId) {
        super(userId, loadId, bolList, trailerList,
                startDate, endDate);
        this.internalId = internalId;
        this.externalId = externalId;
        this.taskExternalId = taskExternalId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base fields are checked first; the getClass test above already ensures the cast below is
        // valid.
        if (!super.equals(o)) return false;
        LoadDataV2 that = (LoadDataV2) o;
        return internalId == that.internalId && externalId == that.externalId &&
                Objects.equals(taskExternalId, that.taskExternalId);
    }

    public long getExternalId() {
        return externalId;
    }

    public long getInternalId() {
        return internalId;
    }

    @Nullable
    public String getTaskExternalId() {
        return taskExternalId;
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with the three new fields, so objects that are equal here also hash
        // equally.
        return Objects.hash(super.hashCode(), internalId, externalId, taskExternalId);
    }

    public void setExternalId(long externalId) {
        this.externalId = externalId;
    }

    public void setInternalId(long internalId) {
        this.internalId = internalId;
    }

    /**
     * The parameter is marked NonNull, yet constructors and parcel reading can leave the field
     * null, which is why the getter is Nullable.
     */
    public void setTaskExternalId(@NonNull String taskExternalId) {
        this.taskExternalId = taskExternalId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching the Parcel constructor, which calls super(in) before
        // its own reads.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.internalId);
        dest.writeLong(this.externalId);
        dest.writeString(this.taskExternalId);
    }

    public LoadDataV2(LoadDataV2 profileData) {
        super(profileData);
        this.internalId = profileData.getInternalId();
        this.externalId = profileData.getExternalId();
        this.taskExternalId = profileData.getTaskExternalId();
    }

    public LoadDataV2(Parcel in) {
        // super(in) consumes all base fields, so the reads below start at internalId.
        super(in);
        this.internalId = in.readLong();
        this.externalId = in.readLong();
        this.taskExternalId = in.readString();
    }

    /**
     * This creator hides LoadData.CREATOR, so unparceling a LoadDataV2 runs the constructor that
     * also reads the three extra fields.
     */
    public static final Parcelable.Creator<LoadDataV2> CREATOR = new Parcelable.Creator<LoadDataV2>() {
        @Override
        public LoadDataV2 createFromParcel(Parcel source) {
            return new LoadDataV2(source);
        }

        @Override
        public LoadDataV2[] newArray(int size) {
            return new LoadDataV2[size];
        }
    };

}
