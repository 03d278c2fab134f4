/*
 * Adds a list of DriverIndicationV2 entries to the ConfigV3 settings and keeps it through copying,
 * equality, hashing and parceling. The setter first passes the same list to setDriverIndication,
 * then rebuilds the local list from copies, so the two levels hold separate objects. The list
 * field is final and never null; only its contents change. Parcel data is the ConfigV3 layout
 * followed by the typed list.
 */
package com.talnemex.pscoresdk.data.profile.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The driver configuration V4 with {@link DriverIndicationV2} list.
 */
@Deprecated
public class ConfigV4 extends UserProfileDataV3.ConfigV3 {

    /**
     * The indication list starts empty, not null.
     */
    public ConfigV4() {
    }

    /**
     * Returns {@link DriverIndicationV2} list.
     *
     * @return list of {@link DriverIndicationV2}.
     */
    @Deprecated
    public List<DriverIndicationV2> getDriverIndicationV2() {
        // Returns the live list, so adding or removing through it changes this config and its
        // equality.
        return driverIndicationsV2;
    }

    /**
     * Sets {@link DriverIndicationV2} list.
     *
     * @param driverIndications The list of {@link DriverIndicationV2}.
     */
    @Deprecated
    public void setDriverIndicationV2(final List<? extends DriverIndicationV2> driverIndications) {
        // The older level is updated first with the same argument.
        setDriverIndication(driverIndications);

        // Cleared before refilling, so the call replaces rather than appends; a null argument
        // leaves the list empty.
        driverIndicationsV2.clear();

        if (driverIndications != null) {
            for (final DriverIndicationV2 indication : driverIndications) {
                // Each entry is copied, so later edits to the caller's objects do not show here. A
                // subtype entry passed in is stored as a new DriverIndicationV2.
                driverIndicationsV2.add(new DriverIndicationV2(indication));
            }
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ConfigV4 configV4 = (ConfigV4) o;
        // List equality means the same size and equal elements in the same order.
        return Objects.equals(driverIndicationsV2, configV4.driverIndicationsV2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), driverIndicationsV2);
    }

    /**
     * The list of {@link DriverIndicationV2}
     */
    private final List<DriverIndicationV2> driverIndicationsV2 = new ArrayList<>();

    /**
     * Creates a copy of the given {@link ConfigV4}.
     */
    public ConfigV4(final ConfigV4 configV4){
        // The list field is initialized once this call returns, so the loop below can add to it.
        super(configV4);

        // Copies entry by entry, giving the new config its own indication objects.
        for (final DriverIndicationV2 indication : configV4.driverIndicationsV2) {
            driverIndicationsV2.add(new DriverIndicationV2(indication));
        }
    }

    public ConfigV4(final Parcel in) {
        super(in);

        // createTypedArrayList returns null when a null list was written; the list then stays
        // empty.
        final List<DriverIndicationV2> indications = in.createTypedArrayList(DriverIndicationV2.CREATOR);
        if (indications != null) {
            driverIndicationsV2.addAll(indications);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the ConfigV3 data, where the Parcel constructor reads it; subclasses
        // append after it.
        dest.writeTypedList(driverIndicationsV2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigV4> CREATOR = new Parcelable.Creator<ConfigV4>() {

        @Override
        public ConfigV4 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor.
            return new ConfigV4(source);
        }

        @Override
        public ConfigV4[] newArray(final int size) {
            return new ConfigV4[size];
        }

    };

}
