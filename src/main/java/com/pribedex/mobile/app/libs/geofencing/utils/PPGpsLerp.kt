/*
 * PPGpsLerp declares only an empty companion object and no instance members.
 */
package com.pribedex.mobile.app.libs.geofencing.utils

class PPGpsLerp {
    companion object
}
