/*
 * Adds an ExemptionV2 to the V7 config and keeps it through copying, equality, hashing and
 * parceling. Because ExemptionV2 is also an Exemption, setExemptionV2 fills both the V7 exemption
 * and the new field, each with its own copy. Parcel data is the V7 layout followed by exemptionV2.
 */
package com.talnemex.pscoresdk.data.profile.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.profile.config.exemption.ExemptionV2;

import java.util.Objects;

/**
 * The driver configuration with {@link ExemptionV2}.
 */
@Deprecated
public class ConfigV8 extends ConfigV7 {

    /**
     * exemptionV2 starts null, as does the inherited exemption.
     */
    public ConfigV8() {
    }

    /**
     * The driver exemption, second version
     */
    private ExemptionV2 exemptionV2;

    public ExemptionV2 getExemptionV2() {
        // Returns the held object, so changes through it alter this config.
        return exemptionV2;
    }

    public void setExemptionV2(ExemptionV2 exemption) {
        // Fills the V7 field first with its own Exemption copy of the argument.
        super.setExemption(exemption);
        // A second, separate copy is kept at this level.
        this.exemptionV2 = new ExemptionV2(exemption);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ConfigV8 configV8 = (ConfigV8) o;
        // Equal only when the V7 fields and exemptionV2 both match.
        return Objects.equals(exemptionV2, configV8.exemptionV2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), exemptionV2);
    }

    public ConfigV8(final ConfigV8 configV8){
        super(configV8);
        // Not copied, so the new config and the source share one ExemptionV2 object.
        this.exemptionV2 = configV8.exemptionV2;
    }

    public ConfigV8(final Parcel in) {
        super(in);
        // Read after all V7 data; a null written value reads back as null.
        exemptionV2 = in.readParcelable(ExemptionV2.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the superclass data, the position the Parcel constructor expects.
        dest.writeParcelable(exemptionV2, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigV8> CREATOR = new Parcelable.Creator<ConfigV8>() {

        @Override
        public ConfigV8 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor.
            return new ConfigV8(source);
        }

        @Override
        public ConfigV8[] newArray(final int size) {
            return new ConfigV8[size];
        }

    };

}
