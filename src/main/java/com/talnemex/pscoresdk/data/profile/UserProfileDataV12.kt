/*
 * Extends the V11 profile with a ConfigV11 value that is carried through copies, parcels and
 * equality. Assignments to configV11 are also passed to the parent's setConfigV10, so the
 * inherited config slot gets the same object. Parceling writes the config after everything the
 * parent writes. The parcel constructor reads it back from that same position, so the write and
 * read order must stay in step.
 */
package com.talnemex.pscoresdk.data.profile

import android.os.Parcel
import android.os.Parcelable

import com.talnemex.pscoresdk.data.profile.config.ConfigV11

import java.util.Objects

open class UserProfileDataV12 : UserProfileDataV11, Parcelable {

    /**
     * The default instance is stored straight into the backing field without going through the
     * setter. Only later assignments reach setConfigV10, including the ones in the copy and parcel
     * constructors.
     */
    var configV11 = ConfigV11()
        set(value) {
            super.setConfigV10(value)
            field = value
        }

    constructor() : super()

    constructor(profile: UserProfileDataV12) : super(profile) {
        this.configV11 = ConfigV11(profile.configV11)
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.configV11 = parcel.readParcelable<ConfigV11>(ConfigV11::class.java.classLoader) ?: ConfigV11()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(configV11, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false
        val that = other as UserProfileDataV12
        return configV11 == that.configV11
    }

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), configV11)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileDataV12> =
            object : Parcelable.Creator<UserProfileDataV12> {
                override fun createFromParcel(parcel: Parcel): UserProfileDataV12 {
                    return UserProfileDataV12(parcel)
                }

                override fun newArray(size: Int): Array<UserProfileDataV12?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
