package com.talnemex.ipc.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One remote API: the SDK class name that the service binds under and the library's version of it.
 * Used as a map key, so equal name and version make equal Apis; parcelled in local broadcasts.
 */
@Parcelize
data class Api(val name: String, val version: Int) : Parcelable
