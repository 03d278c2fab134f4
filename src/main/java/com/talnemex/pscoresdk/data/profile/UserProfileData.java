/*
 * Carries a user's profile (identity flags, names, and nested details, driver configuration, role,
 * home terminal and carrier) between Android components as a Parcelable, with equality over every
 * field. Apart from the empty constructor, instances come from a field constructor, a copy
 * constructor that also copies each nested object, or the parcel constructor, which reads fields
 * in exactly the order writeToParcel writes them. The nested Config, Details, Role and Carrier
 * types follow the same pattern, each with its own CREATOR so nested readParcelable calls can
 * rebuild them. Getters return the stored objects themselves, so changes made through them alter
 * this profile.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.HomeTerminal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * User profile data, first version. Each later version extends it and adds its own configuration.
 */
public class UserProfileData implements Parcelable {

    private long id;
    private String externalId;
    private String email;
    private String username;
    private boolean isActive;
    private boolean isDriver;
    private String firstName;
    private String lastName;
    private String displayName;
    private boolean isOnline;
    private boolean isDeleted;
    private boolean isUnassigned;
    private Details details;
    private Config config;
    private Role role;
    private HomeTerminal homeTerminal;
    private Carrier carrier;

    /**
     * Leaves every reference field null, every flag false and id 0.
     */
    public UserProfileData() {
    }

    /**
     * Takes no externalId, email, username, isActive or isDriver, so those stay null or false; the
     * nested objects are stored as passed, not copied.
     */
    public UserProfileData(long userId, String firstName, String lastName, boolean isOnline, String displayName, Details details, Config config, Role role, HomeTerminal homeTerminal, Carrier carrier, boolean isDeleted, boolean isUnassigned) {
        this.id = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isOnline = isOnline;
        this.displayName = displayName;
        this.details = details;
        this.config = config;
        this.role = role;
        this.homeTerminal = homeTerminal;
        this.carrier = carrier;
        this.isDeleted = isDeleted;
        this.isUnassigned = isUnassigned;
    }

    public UserProfileData(UserProfileData referData) {
        this.id = referData.id;
        this.externalId = referData.externalId;
        this.email = referData.email;
        this.username = referData.username;
        this.isActive = referData.isActive;
        this.isDriver = referData.isDriver;
        this.firstName = referData.firstName;
        this.lastName = referData.lastName;
        this.displayName = referData.displayName;
        this.isOnline = referData.isOnline;
        this.isDeleted = referData.isDeleted;
        this.isUnassigned = referData.isUnassigned;
        // Details, Config and Role are copied through their own copy constructors, so later
        // changes to the source's nested objects do not reach this copy; a null stays null.
        this.details = referData.details != null ? new Details(referData.details) : null;
        this.config = referData.config != null ? new Config(referData.config) : null;
        this.role = referData.role != null ? new Role(referData.role) : null;
        this.homeTerminal = referData.homeTerminal != null ? new HomeTerminal(referData.homeTerminal) : null;
        this.carrier = referData.carrier != null ? new Carrier(referData.carrier) : null;
    }

    /**
     * Must read in exactly writeToParcel's order: the long id, three strings, two flag bytes,
     * three strings, three flag bytes, then five nested parcelables. Reordering either side shifts
     * every field after the change.
     */
    public UserProfileData(Parcel in) {
        this.id = in.readLong();
        this.externalId = in.readString();
        this.email = in.readString();
        this.username = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        this.isActive = in.readByte() != 0;
        this.isDriver = in.readByte() != 0;
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.displayName = in.readString();
        this.isOnline = in.readByte() != 0;
        this.isDeleted = in.readByte() != 0;
        this.isUnassigned = in.readByte() != 0;
        // writeParcelable stores each nested object's class name, and the class loader lets
        // readParcelable find that class's CREATOR; a null written there comes back as null.
        this.details = in.readParcelable(Details.class.getClassLoader());
        this.config = in.readParcelable(Config.class.getClassLoader());
        this.role = in.readParcelable(Role.class.getClassLoader());
        this.homeTerminal = in.readParcelable(HomeTerminal.class.getClassLoader());
        this.carrier = in.readParcelable(Carrier.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDriver() {
        return isDriver;
    }

    public Details getDetails() {
        return details;
    }

    public Role getRole() {
        return role;
    }

    public HomeTerminal getHomeTerminal() {
        return homeTerminal;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    /**
     * Returns the stored Config itself, so edits to it, such as to its indication list, change
     * this profile and its equals and hashCode results.
     */
    @Deprecated
    public Config getConfigV1() {
        return config;
    }

    /**
     * Stores a copy, so later changes to the caller's Config do not reach this profile; a null
     * argument throws NullPointerException inside the Config copy constructor.
     */
    @Deprecated
    public void setConfigV1(Config config) {
        this.config = new Config(config);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format, and the parcel constructor reads it back in
        // the same sequence.
        dest.writeLong(id);
        dest.writeString(externalId);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeByte(isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(isDriver ? (byte) 1 : (byte) 0);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(displayName);
        dest.writeByte(isOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(isDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(isUnassigned ? (byte) 1 : (byte) 0);
        // Because writeParcelable records the runtime class name, the carrier field comes back
        // through Carrier.CREATOR and not HomeTerminal's.
        dest.writeParcelable(details, flags);
        dest.writeParcelable(config, flags);
        dest.writeParcelable(role, flags);
        dest.writeParcelable(homeTerminal, flags);
        dest.writeParcelable(carrier, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes keeps an instance of any subclass from equalling a plain
        // UserProfileData, even when every field shown here matches.
        if (o == null || getClass() != o.getClass()) return false;
        UserProfileData that = (UserProfileData) o;
        // Every field takes part, including the deprecated config; the nested objects compare
        // through their own equals.
        return id == that.id && isActive == that.isActive && isDriver == that.isDriver
                && isOnline == that.isOnline && isDeleted == that.isDeleted && isUnassigned == that.isUnassigned
                && Objects.equals(externalId, that.externalId) && Objects.equals(email, that.email)
                && Objects.equals(username, that.username) && Objects.equals(firstName, that.firstName)
                && Objects.equals(lastName, that.lastName) && Objects.equals(displayName, that.displayName)
                && Objects.equals(details, that.details) && Objects.equals(config, that.config)
                && Objects.equals(role, that.role) && Objects.equals(homeTerminal, that.homeTerminal)
                && Objects.equals(carrier, that.carrier);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal profiles give equal hashes;
        // editing a nested object after the profile is put into a hash-based collection changes
        // its hash.
        return Objects.hash(id, externalId, email, username, isActive, isDriver, firstName, lastName, displayName,
                isOnline, isDeleted, isUnassigned, details, config, role, homeTerminal, carrier);
    }

    /**
     * Lets Parcel and readParcelable rebuild a UserProfileData through the parcel constructor;
     * newArray serves typed array reads.
     */
    public static final Creator<UserProfileData> CREATOR = new Creator<UserProfileData>() {
        @Override
        public UserProfileData createFromParcel(Parcel in) {
            return new UserProfileData(in);
        }

        @Override
        public UserProfileData[] newArray(int size) {
            return new UserProfileData[size];
        }
    };

    /**
     * Driver configuration, first version.
     */
    public static class Config implements Parcelable {
        private String regionalRuleset;
        private String hoursOfServiceRuleset;
        private String parameterGroup;
        /**
         * Final and never null: setDriverIndication and the parcel constructor refill this list in
         * place instead of replacing it.
         */
        private final List<DriverIndication> driverIndication = new ArrayList<>();

        public Config() {
        }

        /**
         * The indications go through setDriverIndication, so each one is copied and the two
         * Configs share no DriverIndication objects.
         */
        public Config(Config referData) {
            this.regionalRuleset = referData.regionalRuleset;
            this.hoursOfServiceRuleset = referData.hoursOfServiceRuleset;
            this.parameterGroup = referData.parameterGroup;
            setDriverIndication(referData.driverIndication);
        }

        public Config(Parcel in) {
            this.regionalRuleset = in.readString();
            this.hoursOfServiceRuleset = in.readString();
            this.parameterGroup = in.readString();
            // readTypedList fills the still-empty list with as many indications as writeTypedList
            // wrote, each built by DriverIndication.CREATOR.
            in.readTypedList(driverIndication, DriverIndication.CREATOR);
        }

        public String getRegionalRuleset() {
            return regionalRuleset;
        }

        public String getHoursOfServiceRuleset() {
            return hoursOfServiceRuleset;
        }

        public String getParameterGroup() {
            return parameterGroup;
        }

        /**
         * Returns the live list, so adding to it or removing from it changes this Config, its
         * equals and its hash.
         */
        public List<DriverIndication> getDriverIndication() {
            return driverIndication;
        }

        /**
         * Replaces the list with copies of the given indications; null leaves it empty.
         */
        public void setDriverIndication(List<? extends DriverIndication> indications) {
            // Clearing first makes this a replacement, not an append: passing two indications to a
            // Config that holds three leaves exactly two.
            driverIndication.clear();
            if (indications != null) {
                for (DriverIndication indication : indications) {
                    // A null element in the given list throws NullPointerException in the
                    // DriverIndication copy constructor.
                    driverIndication.add(new DriverIndication(indication));
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(regionalRuleset);
            dest.writeString(hoursOfServiceRuleset);
            dest.writeString(parameterGroup);
            // writeTypedList writes the element count and then each element; the list is never
            // null here, so the parcel constructor always has a count to read.
            dest.writeTypedList(driverIndication);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Config that = (Config) o;
            // List equality depends on order: the same indications in a different order make two
            // Configs unequal.
            return Objects.equals(regionalRuleset, that.regionalRuleset)
                    && Objects.equals(hoursOfServiceRuleset, that.hoursOfServiceRuleset)
                    && Objects.equals(parameterGroup, that.parameterGroup)
                    && Objects.equals(driverIndication, that.driverIndication);
        }

        @Override
        public int hashCode() {
            return Objects.hash(regionalRuleset, hoursOfServiceRuleset, parameterGroup, driverIndication);
        }

        /**
         * Rebuilds a Config through its parcel constructor, for example when UserProfileData's
         * parcel constructor reads the config field.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };

        /**
         * Driver indication (special driving condition), first version.
         */
        public static class DriverIndication implements Parcelable {
            private String name;
            private String code;
            private String abbreviation;

            public DriverIndication() {
            }

            /**
             * Copies the three strings; strings are immutable, so the copy and the source share
             * nothing that can change.
             */
            public DriverIndication(DriverIndication referData) {
                this.name = referData.name;
                this.code = referData.code;
                this.abbreviation = referData.abbreviation;
            }

            /**
             * Reads name, code and abbreviation in the order writeToParcel writes them.
             */
            public DriverIndication(Parcel in) {
                this.name = in.readString();
                this.code = in.readString();
                this.abbreviation = in.readString();
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getAbbreviation() {
                return abbreviation;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(code);
                dest.writeString(abbreviation);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                DriverIndication that = (DriverIndication) o;
                return Objects.equals(name, that.name) && Objects.equals(code, that.code)
                        && Objects.equals(abbreviation, that.abbreviation);
            }

            @Override
            public int hashCode() {
                return Objects.hash(name, code, abbreviation);
            }

            /**
             * Used by readTypedList in the Config parcel constructor to rebuild each indication.
             */
            public static final Creator<DriverIndication> CREATOR = new Creator<DriverIndication>() {
                @Override
                public DriverIndication createFromParcel(Parcel in) {
                    return new DriverIndication(in);
                }

                @Override
                public DriverIndication[] newArray(int size) {
                    return new DriverIndication[size];
                }
            };
        }
    }

    /**
     * Personal details of the user.
     */
    public static class Details implements Parcelable {
        private String firstName;
        private String lastName;
        /**
         * Defaults to 0 when no value is given, so an age of 0 cannot be told apart from no age.
         */
        private int age;
        /**
         * May be null; copying, parceling and equality all keep null distinct from an empty list.
         */
        private List<String> certifications;
        private String phoneNumber;
        private String fax;
        private String driverLicenseNumber;
        private String driversLicenseState;

        public Details() {
        }

        public Details(Details referData) {
            this.firstName = referData.firstName;
            this.lastName = referData.lastName;
            this.age = referData.age;
            // A new list is made so that adding to the copy's certifications leaves the source's
            // list unchanged; the String elements themselves are shared.
            this.certifications = referData.certifications != null ? new ArrayList<>(referData.certifications) : null;
            this.phoneNumber = referData.phoneNumber;
            this.fax = referData.fax;
            this.driverLicenseNumber = referData.driverLicenseNumber;
            this.driversLicenseState = referData.driversLicenseState;
        }

        public Details(Parcel in) {
            this.firstName = in.readString();
            this.lastName = in.readString();
            this.age = in.readInt();
            // createStringArrayList returns null when writeStringList was given null, so a null
            // list stays null after the round trip, and an empty one stays empty.
            this.certifications = in.createStringArrayList();
            this.phoneNumber = in.readString();
            this.fax = in.readString();
            this.driverLicenseNumber = in.readString();
            this.driversLicenseState = in.readString();
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public int getAge() {
            return age;
        }

        /**
         * Returns the stored list itself, or null; changes through it alter these Details.
         */
        public List<String> getCertifications() {
            return certifications;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getFax() {
            return fax;
        }

        public String getDriverLicenseNumber() {
            return driverLicenseNumber;
        }

        public String getDriversLicenseState() {
            return driversLicenseState;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is two strings, the int age, the string list, then four strings;
            // Details(Parcel) must read them in the same sequence.
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeInt(age);
            dest.writeStringList(certifications);
            dest.writeString(phoneNumber);
            dest.writeString(fax);
            dest.writeString(driverLicenseNumber);
            dest.writeString(driversLicenseState);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Details that = (Details) o;
            // The int age is compared directly, and the others through Objects.equals so that two
            // null fields count as equal.
            return age == that.age && Objects.equals(firstName, that.firstName)
                    && Objects.equals(lastName, that.lastName) && Objects.equals(certifications, that.certifications)
                    && Objects.equals(phoneNumber, that.phoneNumber) && Objects.equals(fax, that.fax)
                    && Objects.equals(driverLicenseNumber, that.driverLicenseNumber)
                    && Objects.equals(driversLicenseState, that.driversLicenseState);
        }

        @Override
        public int hashCode() {
            return Objects.hash(firstName, lastName, age, certifications, phoneNumber, fax, driverLicenseNumber,
                    driversLicenseState);
        }

        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel in) {
                return new Details(in);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };
    }

    /**
     * Role of the user.
     */
    public static class Role implements Parcelable {
        private String name;
        private String description;
        private String displayName;

        public Role() {
        }

        /**
         * Copies the three strings; nothing mutable is shared with the source.
         */
        public Role(Role referData) {
            this.name = referData.name;
            this.description = referData.description;
            this.displayName = referData.displayName;
        }

        /**
         * Reads name, description and displayName in the order writeToParcel writes them.
         */
        public Role(Parcel in) {
            this.name = in.readString();
            this.description = in.readString();
            this.displayName = in.readString();
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayName() {
            return displayName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(displayName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Role that = (Role) o;
            return Objects.equals(name, that.name) && Objects.equals(description, that.description)
                    && Objects.equals(displayName, that.displayName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, description, displayName);
        }

        public static final Creator<Role> CREATOR = new Creator<Role>() {
            @Override
            public Role createFromParcel(Parcel in) {
                return new Role(in);
            }

            @Override
            public Role[] newArray(int size) {
                return new Role[size];
            }
        };
    }

    /**
     * Carrier of the user; it has the same fields as a home terminal.
     */
    public static class Carrier extends HomeTerminal {

        public Carrier() {
        }

        /**
         * Delegates to HomeTerminal's copy constructor; Carrier adds no fields of its own, so
         * nothing else needs copying.
         */
        public Carrier(Carrier source) {
            super(source);
        }

        /**
         * Carrier declares no writeToParcel of its own, so the inherited one writes it and the
         * superclass parcel constructor reads the same layout back.
         */
        public Carrier(Parcel in) {
            super(in);
        }

        /**
         * Carrier needs its own CREATOR: readParcelable looks up CREATOR on the class named in the
         * parcel, and without this field it would find HomeTerminal's, which builds a
         * HomeTerminal.
         */
        public static final Creator<Carrier> CREATOR = new Creator<Carrier>() {
            @Override
            public Carrier createFromParcel(Parcel in) {
                return new Carrier(in);
            }

            @Override
            public Carrier[] newArray(int size) {
                return new Carrier[size];
            }
        };
    }
}
