/*
 * Marker interface for update data access; it declares no members.
 */
package com.pribedex.mobile.app.core.domain.update

interface UpdateRepository
