/*
 * Open base class for the geofencing exceptions; its message may be null.
 */
package com.pribedex.mobile.app.libs.geofencing

open class PPBaseException(errorDescription: String?) : Exception(errorDescription)
