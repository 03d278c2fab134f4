/*
 * Adds a list of DriverIndicationV3 entries on top of the V4 config and keeps it through copying,
 * equality, hashing and parceling. Because DriverIndicationV3 is accepted where DriverIndicationV2
 * is, one setter call fills both the V2 and V3 lists with separate copies. The list is final and
 * starts empty. In a parcel, the V3 list follows the V4 data.
 */
package com.talnemex.pscoresdk.data.profile.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The driver configuration V5 with {@link DriverIndicationV3}.
 */
@Deprecated
public class ConfigV5 extends ConfigV4 {

    /**
     * Both indication levels start empty.
     */
    public ConfigV5() {
    }

    /**
     * Returns {@link DriverIndicationV3} list.
     *
     * @return list of {@link DriverIndicationV3}.
     */
    public List<DriverIndicationV3> getDriverIndicationV3() {
        // Returns the live list; changes through it do not reach the V2 list.
        return driverIndicationsV3;
    }

    /**
     * Sets {@link DriverIndicationV3} list.
     *
     * @param driverIndications The list of {@link DriverIndicationV3}.
     */
    public void setDriverIndicationV3(final List<? extends DriverIndicationV3> driverIndications) {
        // One list fills both levels. Example: two V3 entries give two V2 copies in the V4 list
        // and two V3 copies here, four new objects in all.
        setDriverIndicationV2(driverIndications);

        // Clearing first makes the call a full replacement; a null list empties it.
        driverIndicationsV3.clear();

        if (driverIndications != null) {
            for (final DriverIndicationV3 indication : driverIndications) {
                // Copies each entry so the caller keeps ownership of its objects.
                driverIndicationsV3.add(new DriverIndicationV3(indication));
            }
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ConfigV5 configV5 = (ConfigV5) o;
        // Order matters: equal entries in a different order make the configs unequal.
        return Objects.equals(driverIndicationsV3, configV5.driverIndicationsV3);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), driverIndicationsV3);
    }

    /**
     * The list of {@link DriverIndicationV3}
     */
    private final List<DriverIndicationV3> driverIndicationsV3 = new ArrayList<>();

    /**
     * Creates a copy of the given {@link ConfigV5}.
     */
    public ConfigV5(final ConfigV5 configV5){
        // The V4 list is copied by the superclass constructor; the V3 list is filled below.
        super(configV5);

        // A fresh DriverIndicationV3 is made for each entry, so the two configs do not share
        // indications.
        for (final DriverIndicationV3 indication : configV5.driverIndicationsV3) {
            driverIndicationsV3.add(new DriverIndicationV3(indication));
        }
    }

    public ConfigV5(final Parcel in) {
        super(in);

        // A null result comes from a null list having been written; the list then stays empty.
        final List<DriverIndicationV3> indications = in.createTypedArrayList(DriverIndicationV3.CREATOR);
        if (indications != null) {
            driverIndicationsV3.addAll(indications);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the V4 list, matching the read order of the Parcel constructor.
        dest.writeTypedList(driverIndicationsV3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigV5> CREATOR = new Parcelable.Creator<ConfigV5>() {

        @Override
        public ConfigV5 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor.
            return new ConfigV5(source);
        }

        @Override
        public ConfigV5[] newArray(final int size) {
            return new ConfigV5[size];
        }

    };

}
