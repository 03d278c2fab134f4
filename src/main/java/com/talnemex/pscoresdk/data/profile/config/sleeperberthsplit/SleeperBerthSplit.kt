/*
 * Holds optional enable and disable timestamps as strings; Parcelize generates the parceling and
 * kotlinx.serialization the serializer.
 */
package com.talnemex.pscoresdk.data.profile.config.sleeperberthsplit

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class SleeperBerthSplit(
    val enabledTimestamp:String? = null,
    val disabledTimestamp:String? = null

) : Parcelable
