package com.pribedex.mobile.android.domain.repositories

/**
 * A repository used to interact with the user role api.
 */
interface UserRoleRepository {
}
