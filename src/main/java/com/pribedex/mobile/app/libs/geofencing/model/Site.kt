/*
 * Site is a geofence model for a site that carries its own list of journey event geofences plus
 * site attributes, and its equality is based on the values of every constructor property.
 * isInvalid screens out sites that cannot be used for geofencing. equals, hashCode and toString
 * all walk the same sixteen properties in the same order.
 */
package com.pribedex.mobile.app.libs.geofencing.model

/**
 * radius, coordinates and directionOfTravel override Geofence members, and inside is the only
 * property that can change after construction.
 */
class Site(
    val journeyEvents: ArrayList<SiteJourneyEvent>,
    val id: Int,
    val rampEntranceLatitude: Double,
    val rampEntranceLongitude: Double,
    val lastModifiedDate: String,
    val isRfid: Boolean,
    val complianceType: Int,
    val phase: String?,
    val siteExitType: Int,
    val wimSite: Boolean?,
    val hasSatelliteWim: Boolean,
    val name: String,
    override val radius: Double,
    override val coordinates: PPCoordinates,
    override val directionOfTravel: Int,
    var inside: Boolean
) : Geofence() {
    fun isInvalid(): Boolean {
        // The bounds are inclusive, so latitude 90.0 passes while 90.1 fails. A site with no
        // journey events, a radius of zero or less, or id -1 is rejected as well.
        return (this.coordinates.latitude > 90
            || this.coordinates.latitude < -90
            || this.coordinates.longitude > 180
            || this.coordinates.longitude < -180
            || this.radius <= 0
            || this.journeyEvents.isEmpty()
            || this.id == -1
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Site) return false

        if (journeyEvents != other.journeyEvents) return false
        if (id != other.id) return false
        // compareTo is used for the Double fields so that NaN matches NaN and 0.0 differs from
        // -0.0, which agrees with the Double.hashCode calls in hashCode.
        if (rampEntranceLatitude.compareTo(other.rampEntranceLatitude) != 0) return false
        if (rampEntranceLongitude.compareTo(other.rampEntranceLongitude) != 0) return false
        if (lastModifiedDate != other.lastModifiedDate) return false
        if (isRfid != other.isRfid) return false
        if (complianceType != other.complianceType) return false
        if (phase != other.phase) return false
        if (siteExitType != other.siteExitType) return false
        if (wimSite != other.wimSite) return false
        if (hasSatelliteWim != other.hasSatelliteWim) return false
        if (name != other.name) return false
        if (radius.compareTo(other.radius) != 0) return false
        if (coordinates != other.coordinates) return false
        if (directionOfTravel != other.directionOfTravel) return false
        if (inside != other.inside) return false

        return true
    }

    override fun hashCode(): Int {
        // This folds the same fields as equals with multiplier 31, so equal sites get equal
        // hashes. Because inside is mutable and included, flipping it changes the hash of a site
        // already stored in a hash-based collection.
        var result = journeyEvents.hashCode()
        result = 31 * result + id
        result = 31 * result + rampEntranceLatitude.hashCode()
        result = 31 * result + rampEntranceLongitude.hashCode()
        result = 31 * result + lastModifiedDate.hashCode()
        result = 31 * result + isRfid.hashCode()
        result = 31 * result + complianceType
        result = 31 * result + (phase?.hashCode() ?: 0)
        result = 31 * result + siteExitType
        result = 31 * result + (wimSite?.hashCode() ?: 0)
        result = 31 * result + hasSatelliteWim.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + directionOfTravel
        result = 31 * result + inside.hashCode()
        return result
    }

    override fun toString(): String {
        return "Site(journeyEvents=$journeyEvents, id=$id, rampEntranceLatitude=$rampEntranceLatitude, rampEntranceLongitude=$rampEntranceLongitude, lastModifiedDate=$lastModifiedDate, isRfid=$isRfid, complianceType=$complianceType, phase=$phase, siteExitType=$siteExitType, wimSite=$wimSite, hasSatelliteWim=$hasSatelliteWim, name=$name, radius=$radius, coordinates=$coordinates, directionOfTravel=$directionOfTravel, inside=$inside)"
    }
}
