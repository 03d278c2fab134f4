/*
 * Adds a ConfigV3, which carries two lists of rule sets (hos and regional) on top of ConfigV2,
 * together with the RuleSet type those lists hold. Each class extends its parent's equals,
 * hashCode and parceling, writing its own fields after the parent's and reading them back in the
 * same order. The profile's setter pushes the config into setConfigV2 and keeps a new instance,
 * and the copy constructors rebuild each RuleSet. The field constructor keeps the caller's
 * reference.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.HomeTerminal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * User profile data.
 * V3 - Supports HOS and regional rule sets.
 */
@Deprecated
public class UserProfileDataV3 extends UserProfileDataV2 {

    // Configuration.
    private ConfigV3 configV3;

    public UserProfileDataV3() {
    }

    ///////////////////////////////////
    //            Getter             //
    ///////////////////////////////////
    @Deprecated
    public ConfigV3 getConfigV3() {
        return configV3;
    }

    ///////////////////////////////////
    //            Setter             //
    ///////////////////////////////////
    @Deprecated
    public void setConfigV3(ConfigV3 config) {
        // The V2 setter runs first with the same object and also passes it on to setConfigV1. This
        // level then keeps its own ConfigV3 built by the copy constructor, so the caller's lists
        // and RuleSet entries are not shared.
        setConfigV2(config);
        this.configV3 = new ConfigV3(config);
    }

    ///////////////////////////////////
    //         Nested classes        //
    ///////////////////////////////////
    @Deprecated
    public static class ConfigV3 extends UserProfileDataV2.ConfigV2 {
        /**
         * Both lists are final and never null, and the setters replace only their contents. The
         * getters hand out these same live lists, so a caller that adds to a returned list changes
         * this config.
         */
        private final List<RuleSet> hosRuleSetList = new ArrayList<>();
        private final List<RuleSet> regionalRuleSetList = new ArrayList<>();

        public ConfigV3() {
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
            // instanceof alone would admit subclasses, but super.equals reaches ConfigV2.equals,
            // which compares getClass. Only configs of the same class can therefore be equal.
            if (!(o instanceof ConfigV3)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }
            ConfigV3 v3 = (ConfigV3) o;
            // List equality depends on order, so configs holding the same rule sets in a different
            // order are not equal.
            return Objects.equals(hosRuleSetList, v3.hosRuleSetList) && Objects.equals(regionalRuleSetList, v3.regionalRuleSetList);
        }

        @Override
        public int hashCode() {
            return Objects.hash(super.hashCode(), hosRuleSetList, regionalRuleSetList);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The hos list is written before the regional one, and ConfigV3(Parcel) reads them in
            // that order.
            dest.writeTypedList(this.hosRuleSetList);
            dest.writeTypedList(this.regionalRuleSetList);
        }

        public static final Creator<ConfigV3> CREATOR
                = new Creator<ConfigV3>() {

            @Override
            public ConfigV3 createFromParcel(Parcel in) {
                return new ConfigV3(in);
            }

            @Override
            public ConfigV3[] newArray(int size) {
                return new ConfigV3[size];
            }
        };

        ///////////////////////////////////
        //            Getter             //
        ///////////////////////////////////
        public List<RuleSet> getHosRuleSetList() {
            return hosRuleSetList;
        }

        public List<RuleSet> getRegionalRuleSetList() {
            return regionalRuleSetList;
        }

        ///////////////////////////////////
        //            Setter             //
        ///////////////////////////////////
        public void setHosRuleSetList(List<RuleSet> list) {
            // Clearing first means a null argument leaves the list empty rather than keeping the
            // old entries. The RuleSet objects from list are added as they are, not copied, unlike
            // in the copy constructor.
            hosRuleSetList.clear();
            if (list != null) {
                hosRuleSetList.addAll(list);
            }
        }

        public void setRegionalRuleSetList(List<RuleSet> list) {
            // Follows the same rule as setHosRuleSetList: null empties the list, and the entries
            // are shared with the caller.
            regionalRuleSetList.clear();
            if (list != null) {
                regionalRuleSetList.addAll(list);
            }
        }

        ///////////////////////////////////
        //         Nested classes        //
        ///////////////////////////////////
        public static class RuleSet implements Parcelable {
            /**
             * A rule set is three strings, any of which may be null; the getters and setters do no
             * checks.
             */
            private String name;
            private String machineName;
            private String description;

            public RuleSet() {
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
                if (!(o instanceof RuleSet)) {
                    return false;
                }
                RuleSet ruleSet = (RuleSet) o;
                // Every field is compared with Objects.equals, so null values on both sides match.
                return Objects.equals(name, ruleSet.name) && Objects.equals(machineName, ruleSet.machineName) && Objects.equals(description, ruleSet.description);
            }

            @Override
            public int hashCode() {
                return Objects.hash(name, machineName, description);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes name, machineName and description in this order, and RuleSet(Parcel)
                // reads them back in the same order.
                dest.writeString(this.name);
                dest.writeString(this.machineName);
                dest.writeString(this.description);
            }

            public RuleSet(Parcel in) {
                this.name = in.readString();
                this.machineName = in.readString();
                this.description = in.readString();
            }

            public static final Parcelable.Creator<RuleSet> CREATOR = new Parcelable.Creator<RuleSet>() {
                @Override
                public RuleSet createFromParcel(Parcel source) {
                    return new RuleSet(source);
                }

                @Override
                public RuleSet[] newArray(int size) {
                    return new RuleSet[size];
                }
            };

            ///////////////////////////////////
            //            Getter             //
            ///////////////////////////////////
            public String getName() {
                return name;
            }

            public String getMachineName() {
                return machineName;
            }

            public String getDescription() {
                return description;
            }

            ///////////////////////////////////
            //            Setter             //
            ///////////////////////////////////
            public void setName(String name) {
                this.name = name;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            ///////////////////////////////////
            //          Constructors         //
            ///////////////////////////////////
            public RuleSet(RuleSet referData) {
                // Strings are immutable, so copying the references gives an independent RuleSet.
                this.name = referData.name;
                this.machineName = referData.machineName;
                this.description = referData.description;
            }
        }

        ///////////////////////////////////
        //          Constructors         //
        ///////////////////////////////////
        public ConfigV3(ConfigV3 referData) {
            super(referData);
            // Each RuleSet is rebuilt, so edits to the copy's entries do not touch those of
            // referData.
            for (RuleSet item : referData.hosRuleSetList) {
                this.hosRuleSetList.add(new RuleSet(item));
            }
            for (RuleSet item : referData.regionalRuleSetList) {
                this.regionalRuleSetList.add(new RuleSet(item));
            }
        }

        public ConfigV3(Parcel in) {
            super(in);
            // createTypedArrayList can return null when a null list was written. The check keeps
            // the final lists empty in that case rather than failing.
            List<RuleSet> list = in.createTypedArrayList(RuleSet.CREATOR);
            if (list != null) {
                this.hosRuleSetList.addAll(list);
            }
            list = in.createTypedArrayList(RuleSet.CREATOR);
            if (list != null) {
                this.regionalRuleSetList.addAll(list);
            }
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
        // Passes super.equals only when both objects have the same runtime class, because the
        // chain reaches UserProfileDataV2.equals, which compares getClass.
        if (!(o instanceof UserProfileDataV3)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserProfileDataV3 that = (UserProfileDataV3) o;
        // Null on both sides counts as equal.
        return Objects.equals(configV3, that.configV3);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), configV3);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after all parent fields, matching the read that follows super(in) in the Parcel
        // constructor.
        dest.writeParcelable(this.configV3, flags);
    }

    public static final Creator<UserProfileDataV3> CREATOR
            = new Creator<UserProfileDataV3>() {

        @Override
        public UserProfileDataV3 createFromParcel(Parcel in) {
            return new UserProfileDataV3(in);
        }

        @Override
        public UserProfileDataV3[] newArray(int size) {
            return new UserProfileDataV3[size];
        }
    };

    ///////////////////////////////////
    //          Constructors         //
    ///////////////////////////////////
    public UserProfileDataV3(long userId, String firstName, String lastName, boolean isOnline, String displayName, Details details, ConfigV3 config, Role role, HomeTerminal homeTerminal, Carrier carrier, boolean isDeleted, boolean isUnassigned) {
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
        // Keeps the caller's object. UserProfileDataV2 stores the same instance in its config
        // field, so getConfigV3 and getConfigV2 return one object.
        this.configV3 = config;
    }

    public UserProfileDataV3(UserProfileDataV3 referData) {
        super(referData);
        // A null referData.configV3 stays null. Otherwise it is rebuilt through the ConfigV3
        // copy constructor, which copies each RuleSet.
        this.configV3 = referData.configV3 == null ? null : new ConfigV3(referData.configV3);
    }

    public UserProfileDataV3(Parcel in) {
        super(in);
        // ConfigV3's class loader lets readParcelable find ConfigV3.CREATOR, which reads both
        // lists.
        this.configV3 = in.readParcelable(ConfigV3.class.getClassLoader());
    }
}
