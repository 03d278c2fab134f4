/*
 * Declares an empty interface, NtpRepository, with no members to implement.
 */
package com.pribedex.mobile.app.core.domain.ntp

interface NtpRepository
