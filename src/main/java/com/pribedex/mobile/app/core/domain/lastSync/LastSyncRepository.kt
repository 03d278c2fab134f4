/*
 * Declares an empty interface, LastSyncRepository, with no members to implement.
 */
package com.pribedex.mobile.app.core.domain.lastSync

interface LastSyncRepository
