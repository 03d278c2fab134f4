/*
 * A marker interface with no members, implemented by DefaultNtpRefresher.
 */
package com.pribedex.mobile.app.feature.drive.ntp

internal interface NtpRefresher
