/*
 * Adds a ConfigV2, which is a Config with an exemption flag, to the base user profile. Each level
 * parcels its parent's data first and its own after, then reads it back in the same order, so
 * writeToParcel and the Parcel constructor must stay aligned at every level. setConfigV2 passes
 * the config to the inherited setConfigV1 and stores a new instance here, while the field
 * constructor keeps the reference it is given. equals and hashCode extend the parent's with the
 * config, and equality requires identical runtime classes.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;

import com.talnemex.pscoresdk.data.HomeTerminal;

/**
 * User profile data.
 * V2 - Supports User's configuration v2.
 */
@Deprecated
public class UserProfileDataV2 extends UserProfileData {

    // Configuration.
    private ConfigV2 config;

    public UserProfileDataV2() {
    }

    ///////////////////////////////////
    //            Getter             //
    ///////////////////////////////////
    @Deprecated
    public ConfigV2 getConfigV2() {
        return config;
    }

    ///////////////////////////////////
    //            Setter             //
    ///////////////////////////////////
    @Deprecated
    public void setConfigV2(ConfigV2 config) {
        // Updates the inherited configuration from the same object first. It then keeps a separate
        // ConfigV2 built from it, so later edits to the caller's object do not reach this field.
        setConfigV1(config);
        this.config = new ConfigV2(config);
    }

    ///////////////////////////////////
    //         Nested classes        //
    ///////////////////////////////////
    @Deprecated
    public static class ConfigV2 extends Config {
        /**
         * Parceled as one byte after the Config fields: 1 for true and 0 for false.
         */
        private boolean isExempt;

        public ConfigV2() {
        }

        ///////////////////////////////////
        //           Override            //
        ///////////////////////////////////
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because of getClass, a ConfigV2 never equals an instance of a subclass such as
            // ConfigV3. Subclasses that call this through super inherit that rule.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }
            ConfigV2 configV2 = (ConfigV2) o;
            return isExempt == configV2.isExempt;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // Folds the flag into the parent's hash with the usual 31 multiplier. A parent hash of
            // 5 gives 156 when exempt and 155 when not.
            result = 31 * result + (isExempt ? 1 : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte(isExempt ? (byte) 1 : (byte) 0);
        }

        public static final Creator<ConfigV2> CREATOR
                = new Creator<ConfigV2>() {

            @Override
            public ConfigV2 createFromParcel(Parcel in) {
                return new ConfigV2(in);
            }

            @Override
            public ConfigV2[] newArray(int size) {
                return new ConfigV2[size];
            }
        };

        ///////////////////////////////////
        //            Getter             //
        ///////////////////////////////////
        public boolean isExempt() {
            return isExempt;
        }

        ///////////////////////////////////
        //            Setter             //
        ///////////////////////////////////
        public void setExempt(boolean exempt) {
            isExempt = exempt;
        }

        ///////////////////////////////////
        //          Constructors         //
        ///////////////////////////////////
        public ConfigV2(ConfigV2 referData) {
            super(referData);
            this.isExempt = referData.isExempt();
        }

        public ConfigV2(Parcel in) {
            super(in);
            // Any nonzero byte reads as true; writeToParcel writes only 0 or 1.
            this.isExempt = in.readByte() != 0;
        }
    }

    ///////////////////////////////////
    //           Override            //
    ///////////////////////////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserProfileDataV2 that = (UserProfileDataV2) o;
        // The comparison is null-safe. Two profiles with null configs match, and a null config
        // never matches a non-null one.
        return config != null ? config.equals(that.config) : that.config == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null config contributes 0, in line with equals treating two nulls as the same.
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after every parent field; for the same reason the Parcel constructor reads
        // it only after super(in).
        dest.writeParcelable(this.config, flags);
    }

    public static final Creator<UserProfileDataV2> CREATOR
            = new Creator<UserProfileDataV2>() {

        @Override
        public UserProfileDataV2 createFromParcel(Parcel in) {
            return new UserProfileDataV2(in);
        }

        @Override
        public UserProfileDataV2[] newArray(int size) {
            return new UserProfileDataV2[size];
        }
    };

    ///////////////////////////////////
    //          Constructors         //
    ///////////////////////////////////
    public UserProfileDataV2(long userId, String firstName, String lastName, boolean isOnline, String displayName, Details details, ConfigV2 config, Role role, HomeTerminal homeTerminal, Carrier carrier, boolean isDeleted, boolean isUnassigned) {
        super( userId,
                firstName,
                lastName,
                isOnline,
                displayName,
                details,
                config,
                role,
                homeTerminal,
                carrier,
                isDeleted,
                isUnassigned);
        // Stores the passed object itself. The same object was handed to the parent constructor as
        // a Config.
        this.config = config;
    }

    public UserProfileDataV2(UserProfileDataV2 referData) {
        super(referData);
        // referData.config is copied into a new ConfigV2; a null config stays null.
        this.config = referData.config == null ? null : new ConfigV2(referData.config);
    }

    public UserProfileDataV2(Parcel in) {
        super(in);
        // The class loader of ConfigV2 lets readParcelable locate ConfigV2.CREATOR.
        this.config = in.readParcelable(ConfigV2.class.getClassLoader());
    }
}
