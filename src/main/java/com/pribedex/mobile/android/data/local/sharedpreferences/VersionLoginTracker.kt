/*
 * A marker type under which the login tracker is injected; it declares no methods.
 */
package com.pribedex.mobile.android.data.local.sharedpreferences

interface VersionLoginTracker
