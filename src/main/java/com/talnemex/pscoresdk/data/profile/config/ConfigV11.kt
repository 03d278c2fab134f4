/*
 * Adds a sleeper berth split setting on top of ConfigV10 and carries it through copying, parceling
 * and equality. Each of these steps first delegates to the parent and then handles the split. The
 * parcel layout is therefore the parent's data followed by one nested parcelable, and the parcel
 * constructor reads it back in that order.
 */
package com.talnemex.pscoresdk.data.profile.config

import android.os.Parcel
import android.os.Parcelable

import com.talnemex.pscoresdk.data.profile.config.sleeperberthsplit.SleeperBerthSplit

import java.util.Objects

open class ConfigV11 : ConfigV10, Parcelable {

    var sleeperBerthSplit: SleeperBerthSplit = SleeperBerthSplit()

    constructor() : super()

    constructor(configV11: ConfigV11) : super(configV11) {
        // The copy shares the same SleeperBerthSplit instance with the source. Its properties are
        // read-only, so neither copy can change it through this reference.
        this.sleeperBerthSplit = configV11.sleeperBerthSplit
    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null entry in the parcel becomes a split whose two timestamps are both null.
        this.sleeperBerthSplit =
            parcel.readParcelable<SleeperBerthSplit>(SleeperBerthSplit::class.java.classLoader) ?: SleeperBerthSplit()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(sleeperBerthSplit, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false
        val configV11 = other as ConfigV11
        return sleeperBerthSplit == configV11.sleeperBerthSplit
    }

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), sleeperBerthSplit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigV11> = object : Parcelable.Creator<ConfigV11> {
            override fun createFromParcel(parcel: Parcel): ConfigV11 {
                return ConfigV11(parcel)
            }

            override fun newArray(size: Int): Array<ConfigV11?> {
                return arrayOfNulls(size)
            }
        }
    }
}
