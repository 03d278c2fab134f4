/*
 * Declares an empty singleton object with no tags or other members.
 */
package com.pribedex.mobile.app.feature.vehicle.tags

object CurrentVehicleViewTestTags
