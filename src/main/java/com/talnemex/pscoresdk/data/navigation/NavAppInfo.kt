package com.talnemex.pscoresdk.data.navigation

import com.google.gson.annotations.SerializedName

/**
 * Represents basic information about a navigation app.
 *
 * @property packageName The package name of the navigation app.
 */
data class NavAppInfo(
    @SerializedName("name")
    val packageName: String?
)
