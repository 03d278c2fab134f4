/*
 * Enumerates driver indications, each with an integer code and a machine name, and passes them
 * across processes as Parcelable. writeToParcel stores only the code as an int. CREATOR reads it
 * back through fromParcel and parseEnum, which map it to a constant and fall back to NONE for an
 * unknown code.
 */
package com.talnemex.hossdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public enum DriverIndication implements Parcelable {
    PERSONAL_USE(1, "personal_use"),
    YARD_MOVES(2, "yard_moves"),
    NONE(0, "none");


    public static final Creator<DriverIndication> CREATOR = new Creator<DriverIndication>() {
        @Override
        public DriverIndication createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public DriverIndication[] newArray(int size) {
            return new DriverIndication[size];
        }
    };
    private final int code;
    private final String machineName;

    DriverIndication(int code, String machineName) {
        this.code = code;
        this.machineName = machineName;
    }

    public static DriverIndication fromParcel(Parcel parcel) {
        return parseEnum(parcel);
    }

    /**
     * Linear search over every constant; any unmatched code, for example 7, gives NONE, the same
     * result as code 0.
     */
    public static DriverIndication fromCode(long code) {
        for (DriverIndication statusEnum : DriverIndication.values()) {
            if (code == statusEnum.getCode()) {
                return statusEnum;
            }
        }
        return NONE;
    }

    /**
     * True only for an id that names one of the indications (NONE's 0 included).
     */
    public static boolean isIdValid(long id) {
        try {
            DriverIndication action = fromCode(id);
            // Because fromCode falls back to NONE, this comparison tells a real match from the
            // fallback: id 7 maps to NONE, whose code 0 differs, so the result is false.
            return action.getCode() == id;
        } catch (Exception e) {
            return false;
        }
    }

    private static DriverIndication parseEnum(Parcel parcel) {
        final long inputId = parcel.readInt();
        if (isIdValid(inputId)) {
            return fromCode(inputId);
        }
        return NONE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public String getMachineName() {
        return machineName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.code);
    }
}
