/*
 * User roles in the domain, mirroring UserType without its strings.
 */
package com.pribedex.mobile.app.core.domain.user.models

enum class Role {
    NONE,
    ADMIN,
    USERADMIN,
    CSR,
    USER,
}
