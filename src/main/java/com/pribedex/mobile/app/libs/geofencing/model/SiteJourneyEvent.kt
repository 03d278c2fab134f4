/*
 * SiteJourneyEvent is a circular geofence for one journey event of a site, with a mutable inside
 * flag and value-based equality. contains and isOutside measure the Haversine distance from the
 * centre to a location and compare it with radius. contains also requires isOnCourse unless
 * directionOfTravel is -1. isInvalid flags events that cannot be used for geofencing.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.libs.geofencing.Coordinates
import com.pribedex.mobile.app.libs.geofencing.geo.HaversineGeodesics

class SiteJourneyEvent(
    val id: String,
    val journeyType: SiteJourneyEventType?,
    val name: String,
    override val radius: Double,
    override val coordinates: PPCoordinates,
    override val directionOfTravel: Int,
    var inside: Boolean
) : Geofence() {

    companion object {
        /**
         * This builds a copy with inside reset to false, reusing the same coordinates and
         * journeyType references.
         */
        fun copyWithoutInside(siteJourneyEvent: SiteJourneyEvent): SiteJourneyEvent {
            return SiteJourneyEvent(
                siteJourneyEvent.id,
                siteJourneyEvent.journeyType,
                siteJourneyEvent.name,
                siteJourneyEvent.radius,
                siteJourneyEvent.coordinates,
                siteJourneyEvent.directionOfTravel,
                false
            )
        }
    }

    fun copy(): SiteJourneyEvent {
        // This works like copyWithoutInside but keeps the current inside value.
        return SiteJourneyEvent(
            this.id,
            this.journeyType,
            this.name,
            this.radius,
            this.coordinates,
            this.directionOfTravel,
            this.inside
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SiteJourneyEvent) return false

        if (id != other.id) return false
        if (journeyType != other.journeyType) return false
        if (name != other.name) return false
        // compareTo keeps Double equality consistent with radius.hashCode, treating NaN as equal
        // to NaN.
        if (radius.compareTo(other.radius) != 0) return false
        if (coordinates != other.coordinates) return false
        if (directionOfTravel != other.directionOfTravel) return false
        if (inside != other.inside) return false

        return true
    }

    override fun hashCode(): Int {
        // This combines exactly the fields that equals checks, so equal events get equal hashes.
        // inside is mutable, so the hash can change after the event is put into a set.
        var result = id.hashCode()
        result = 31 * result + (journeyType?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + directionOfTravel
        result = 31 * result + inside.hashCode()
        return result
    }

    override fun toString(): String {
        return "SiteJourneyEvent(id=$id, journeyType=$journeyType, name=$name, radius=$radius, coordinates=$coordinates, directionOfTravel=$directionOfTravel, inside=$inside)"
    }

    /**
     * Determine if the given location is inside this geofence and, when a direction of travel is set, on course
     */
    fun contains(gps: Location): Boolean {
        // The direction test short-circuits, so the distance is only computed when
        // directionOfTravel is -1 or isOnCourse passes. A distance exactly equal to radius counts
        // as inside.
        return (directionOfTravel == -1 || isOnCourse(gps)) && HaversineGeodesics
            .distance(
                Coordinates.fromDegrees(this.coordinates.latitude, this.coordinates.longitude),
                Coordinates.fromDegrees(gps.coordinates.latitude, gps.coordinates.longitude)
            )
            .compareTo(this.radius) <= 0
    }

    /**
     * Determine if the given location is outside this geofence
     */
    fun isOutside(gps: Location): Boolean {
        // This ignores direction of travel, so a location within radius but off course is neither
        // contained nor outside. A distance of exactly radius is not outside.
        return HaversineGeodesics
            .distance(
                Coordinates.fromDegrees(this.coordinates.latitude, this.coordinates.longitude),
                Coordinates.fromDegrees(gps.coordinates.latitude, gps.coordinates.longitude)
            )
            .compareTo(this.radius) > 0
    }

    fun isInvalid(): Boolean { //I.e. unusable object for geofencing
        // Unlike Site, an empty id or a null journeyType marks the event invalid. The coordinate
        // bounds are inclusive, as in Site.
        return (this.coordinates.latitude > 90
                || this.coordinates.latitude < -90
                || this.coordinates.longitude > 180
                || this.coordinates.longitude < -180
                || this.radius <= 0
                || this.id.isEmpty()
                || this.journeyType == null
                )
    }
}
