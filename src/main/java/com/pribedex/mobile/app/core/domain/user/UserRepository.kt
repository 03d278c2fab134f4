/*
 * Marker interface for user data access; it declares no members.
 */
package com.pribedex.mobile.app.core.domain.user

interface UserRepository
