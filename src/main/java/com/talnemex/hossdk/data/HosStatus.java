/*
 * Enumerates duty statuses, each with an integer code and a machine name, and passes them across
 * processes as Parcelable using the code alone. Codes come in as strings or numbers through
 * fromCode and as parcel ints through parseEnum. Each path resolves an unknown value to
 * UNASSIGNED, which has code -1. The two code-array helpers group the statuses into an off-duty
 * set and an on-duty set.
 */
package com.talnemex.hossdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public enum HosStatus implements Parcelable {
    OFF_DUTY(1, "off_duty"),
    SLEEPER(2, "sleeper"),
    DRIVING(3, "driving"),
    ON_DUTY(4, "on_duty"),
    UNASSIGNED(-1, "unknown");

    public static final Parcelable.Creator<HosStatus> CREATOR = new Creator<HosStatus>() {
        public HosStatus createFromParcel(Parcel in) {
            return HosStatus.fromParcel(in);
        }

        public HosStatus[] newArray(int size) {
            return new HosStatus[size];
        }
    };
    private final int code;
    private final String machineName;

    HosStatus(int code, String machineName) {
        this.code = code;
        this.machineName = machineName;
    }

    public static HosStatus fromParcel(Parcel parcel) {
        return parseEnum(parcel);
    }

    /**
     * Parses with Integer.valueOf, so null, blank, space-padded or non-digit input such as "abc"
     * throws, is logged at debug level and leaves -1, which gives UNASSIGNED. Input "3" gives
     * DRIVING, while "7" parses but matches no status and so also gives UNASSIGNED.
     */
    public static HosStatus fromCode(String code) {
        int finalCode = UNASSIGNED.getCode();
        try {
            finalCode = Integer.valueOf(code);
        } catch (Exception e) {
            Log.d(HosStatus.class.getName(), e.getMessage(), e);
        }
        return fromCode(finalCode);
    }

    public static HosStatus fromCode(long code) {
        for (HosStatus statusEnum : HosStatus.values()) {
            if (code == statusEnum.getCode()) {
                return statusEnum;
            }
        }
        return UNASSIGNED;
    }

    public static int[] getOffDutyCodes() {
        // Each call builds a new array, so a caller may change it without affecting later calls.
        return new int[]{OFF_DUTY.code, SLEEPER.code};
    }

    public static int[] getOnDutyCodes() {
        return new int[]{ON_DUTY.code, DRIVING.code};
    }

    /**
     * True only for an id that names one of the statuses (UNASSIGNED's -1 included).
     */
    public static boolean isIdValid(long id) {
        try {
            HosStatus action = fromCode(id);
            return action.getCode() == id;
        } catch (Exception e) {
            return false;
        }
    }

    private static HosStatus parseEnum(Parcel parcel) {
        final long inputId = parcel.readInt();
        if (isIdValid(inputId)) {
            return fromCode(inputId);
        }
        return UNASSIGNED;
    }

    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return this.code;
    }

    public String getMachineName() {
        return this.machineName;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.code);
    }
}
