/*
 * Holds an optional Site together with an optional event time.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import java.time.Instant

data class LastSiteExited(val site: Site?, val eventTime: Instant?)
