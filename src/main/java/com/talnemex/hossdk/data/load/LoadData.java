/*
 * Holds a user's load (an id, bill-of-lading and trailer number lists, and start and end dates) as
 * a Parcelable value with field-based equality. The two lists are final and owned by the object:
 * constructors and setters copy the caller's elements into them, while the getters hand out the
 * live lists, so changes made through a getter alter this object and its hash. writeToParcel and
 * the Parcel constructor must use the same field order, and LoadDataV2 relies on that order when
 * it appends its own fields after the base ones.
 */
package com.talnemex.hossdk.data.load;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.talnemex.hossdk.data.Version;

import java.util.ArrayList;
import java.util.List;

/**
 * Load of a user: load id, bill of lading and trailer numbers, start and end dates.
 **/
@Deprecated
public class LoadData extends Version implements Parcelable {

    private long userId;
    private String loadId;
    /**
     * The lists are final and never reassigned; the setters clear and refill them in place.
     */
    private final List<String> bolList = new ArrayList<>();
    private final List<String> trailerList = new ArrayList<>();
    private long startDate;
    private long endDate;

    public LoadData(long userId, @NonNull String loadId,
                    @NonNull List<String> bolList, @NonNull List<String> trailerList,
                    long startDate, long endDate) {
        this.userId = userId;
        this.loadId = loadId;
        // The elements are copied, so later changes to the caller's lists do not reach this
        // object. A null list makes addAll throw NullPointerException.
        this.bolList.addAll(bolList);
        this.trailerList.addAll(trailerList);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, so a LoadData never equals a LoadDataV2 with the same base
        // fields, and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        LoadData loadData = (LoadData) o;

        if (userId != loadData.userId) return false;
        if (startDate != loadData.startDate) return false;
        if (endDate != loadData.endDate) return false;
        // loadId can be null after setLoadId(null) or after reading a parcel that held null, so it
        // is compared null-safely.
        if (loadId != null ? !loadId.equals(loadData.loadId) : loadData.loadId != null)
            return false;
        if (bolList != null ? !bolList.equals(loadData.bolList) : loadData.bolList != null)
            return false;
        return trailerList != null ? trailerList.equals(loadData.trailerList) : loadData.trailerList == null;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<String> getBolList() {
        return bolList;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getLoadId() {
        return loadId;
    }

    public long getStartDate() {
        return startDate;
    }

    public List<String> getTrailerList() {
        return trailerList;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Each 64-bit long is folded into 32 bits by XORing its high and low halves, then the
        // fields are combined with multiplier 31. For example, userId 1 folds to 1.
        int result = (int) (userId ^ (userId >>> 32));
        result = 31 * result + (loadId != null ? loadId.hashCode() : 0);
        result = 31 * result + (int) (startDate ^ (startDate >>> 32));
        result = 31 * result + (int) (endDate ^ (endDate >>> 32));
        result = 31 * result + (bolList != null ? bolList.hashCode() : 0);
        result = 31 * result + (trailerList != null ? trailerList.hashCode() : 0);
        return result;
    }

    /**
     * Replaces the contents by copying elements, so the caller keeps ownership of the list it
     * passed.
     */
    public void setBolList(@NonNull List<String> bolList) {
        this.bolList.clear();
        this.bolList.addAll(bolList);
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTrailerList(@NonNull List<String> trailerList) {
        this.trailerList.clear();
        this.trailerList.addAll(trailerList);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is userId, loadId, startDate, endDate, bolList, trailerList. The Parcel
        // constructor reads in exactly this order, and LoadDataV2 writes its fields after these.
        dest.writeLong(this.userId);
        dest.writeString(this.loadId);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeStringList(this.bolList);
        dest.writeStringList(this.trailerList);
    }

    /**
     * Copy constructor: the list elements are copied, so the new object's lists are independent of
     * the source's.
     */
    public LoadData(LoadData profileData) {
        this.userId = profileData.getUserId();
        this.loadId = profileData.getLoadId();
        this.bolList.addAll(profileData.getBolList());
        this.trailerList.addAll(profileData.getTrailerList());
        this.startDate = profileData.getStartDate();
        this.endDate = profileData.getEndDate();
    }

    /**
     * Reads back in the same order writeToParcel used. A subclass calling this leaves the parcel
     * positioned just after trailerList.
     */
    public LoadData(Parcel in) {
        this.userId = in.readLong();
        this.loadId = in.readString();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.bolList.addAll(in.createStringArrayList());
        this.trailerList.addAll(in.createStringArrayList());
    }

    /**
     * This creator always builds a plain LoadData; LoadDataV2 declares its own so that its extra
     * fields are read.
     */
    public static final Parcelable.Creator<LoadData> CREATOR = new Parcelable.Creator<LoadData>() {
        @Override
        public LoadData createFromParcel(Parcel source) {
            return new LoadData(source);
        }

        @Override
        public LoadData[] newArray(int size) {
            return new LoadData[size];
        }
    };
}
