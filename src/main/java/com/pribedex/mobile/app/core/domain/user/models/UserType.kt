package com.pribedex.mobile.app.core.domain.user.models

/**
 * [value] is the lower-case role type the authorization service sends.
 */
enum class UserType(val value: String) {
    NONE("none"),
    ADMIN("admin"),
    USERADMIN("useradmin"),
    CSR("csr"),
    USER("user"),
}
