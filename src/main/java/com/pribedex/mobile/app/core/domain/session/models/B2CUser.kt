/*
 * User profile with all fields nullable; resolveEld derives an ELD from the user name.
 */
package com.pribedex.mobile.app.core.domain.session.models

data class B2CUser(
    val subject: String?,
    val name: String?,
    val email: String?,
    val userName: String?
) {
    val claims: MutableList<Any> = mutableListOf()

    /**
     * Checked in order: null, blank or '#'-prefixed names give SAMSARA, '@'-prefixed gives null,
     * others MOTIVE.
     */
    fun resolveEld(): Eld? = when {
        userName == null -> Eld.SAMSARA
        userName.startsWith("#", ignoreCase = true) -> Eld.SAMSARA
        userName.isBlank() -> Eld.SAMSARA
        userName.startsWith("@", ignoreCase = true) -> null
        userName.isNotBlank() -> Eld.MOTIVE
        else -> null
    }
}
