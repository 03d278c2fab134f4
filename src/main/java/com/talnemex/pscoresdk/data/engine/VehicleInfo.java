/*
 * Holds three string identifiers of a vehicle, named for JSON by Gson's @SerializedName and
 * flattened into an Android Parcel so it can be passed between components. Equality compares the
 * fields one by one and allows nulls. The Parcel constructor must read the strings in the same
 * order that writeToParcel writes them.
 */
package com.talnemex.pscoresdk.data.engine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleInfo implements Parcelable {
    @SerializedName("esn")
    public String esn;
    @SerializedName("powerunit_vin")
    public String powerunitVin;
    @SerializedName("powerunit_id")
    public String powerUnitId;

    /**
     * Copies the three references from another instance. Because Strings are immutable the copy is
     * independent, and a null argument throws NullPointerException.
     */
    public VehicleInfo(VehicleInfo vehicleInfo) {
        this.esn = vehicleInfo.esn;
        this.powerunitVin = vehicleInfo.powerunitVin;
        this.powerUnitId = vehicleInfo.powerUnitId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VehicleInfo)) return false;

        VehicleInfo that = (VehicleInfo) o;

        if (esn != null ? !esn.equals(that.esn) : that.esn != null) return false;
        if (powerunitVin != null ? !powerunitVin.equals(that.powerunitVin) : that.powerunitVin != null)
            return false;
        return powerUnitId != null ? powerUnitId.equals(that.powerUnitId) : that.powerUnitId == null;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so esn and powerunitVin null with powerUnitId "a" gives
        // 31*(31*0+0)+97 = 97.
        int result = esn != null ? esn.hashCode() : 0;
        result = 31 * result + (powerunitVin != null ? powerunitVin.hashCode() : 0);
        result = 31 * result + (powerUnitId != null ? powerUnitId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order esn, powerunitVin, powerUnitId must match the Parcel constructor below, or the
        // fields come back swapped.
        dest.writeString(this.esn);
        dest.writeString(this.powerunitVin);
        dest.writeString(this.powerUnitId);
    }

    public VehicleInfo() {
    }

    public VehicleInfo(Parcel in) {
        this.esn = in.readString();
        this.powerunitVin = in.readString();
        this.powerUnitId = in.readString();
    }

    public static final Parcelable.Creator<VehicleInfo> CREATOR = new Parcelable.Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel source) {
            return new VehicleInfo(source);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };
}
