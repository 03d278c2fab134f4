/*
 * Derives a display name from the user's first and last names.
 */
package com.pribedex.mobile.app.feature.profile.state

/**
 * Trimming drops the separating space when a part is empty, e.g. "Ann" and "" give "Ann".
 */
val UserInfoState.fullName: String
    get() = "$firstName $lastName".trim()
