/*
 * Converts Alert, Site and SiteJourneyEvent to and from JSON through their serializable DTOs,
 * always using the single Json held by SerializationUtil. The encoders copy model fields into a
 * DTO and encode it. fromJson picks the DTO serializer from the reified type and converts the
 * result back. fromJsonList decodes each array element through fromJson.
 */
package com.pribedex.mobile.app.libs.geofencing.utils

import com.pribedex.mobile.app.libs.geofencing.model.Alert
import com.pribedex.mobile.app.libs.geofencing.model.AlertDTO
import com.pribedex.mobile.app.libs.geofencing.model.Site
import com.pribedex.mobile.app.libs.geofencing.model.SiteDTO
import com.pribedex.mobile.app.libs.geofencing.model.SiteJourneyEvent
import com.pribedex.mobile.app.libs.geofencing.model.SiteJourneyEventDTO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.serializer

object SerializationUtil {

    /**
     * When decoding, unknown keys are skipped. Nulls or unknown enum values fall back to the
     * property default for non-nullable properties. Defaults are written, so every field reaches
     * the models decoded from this JSON.
     */
    val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        encodeDefaults = true
    }
}

/**
 * Copies each Alert field into the AlertDTO field of the same name, then encodes it.
 */
fun Alert.alertToJson() : String {
    val dto = AlertDTO(
        id = id,
        name = name,
        priority = priority,
        coordinates = coordinates,
        alertTypeCategoryId = alertTypeCategoryId,
        directionOfTravel = directionOfTravel,
        type = type,
        metadataUi = metadataUi,
        radius = radius
    )
    return SerializationUtil.json.encodeToString(AlertDTO.serializer(), dto)
}

fun Site.siteToJson() : String {
    // An empty event list encodes as an empty JSON array; otherwise each event is mapped through
    // toDTO.
    val journeyEvents = if (journeyEvents.isEmpty()) {
        emptyList()
    } else {
        journeyEvents.map { event -> event.toDTO() }
    }
    // The centre written is the site's coordinates, i.e. its ramp entrance.
    val dto = SiteDTO(
        journeyEvents = journeyEvents,
        id = id,
        name = name,
        radius = radius,
        latitude = coordinates.latitude,
        longitude = coordinates.longitude,
        directionOfTravel = directionOfTravel,
        rampEntranceLatitude = rampEntranceLatitude,
        rampEntranceLongitude = rampEntranceLongitude,
        lastModifiedDate = lastModifiedDate,
        isRfid = isRfid,
        complianceType = complianceType,
        inside = inside,
        phase = phase,
        siteExitType = siteExitType,
        wimSite = wimSite,
        hasSatelliteWim = hasSatelliteWim
    )
    return SerializationUtil.json.encodeToString(SiteDTO.serializer(), dto)
}

/**
 * Arguments are positional in DTO order. A null journeyType is stored as -1, which decoding maps
 * back to null.
 */
private fun SiteJourneyEvent.toDTO() = SiteJourneyEventDTO(
    id,
    journeyType?.code ?: -1,
    radius,
    coordinates.latitude,
    coordinates.longitude,
    directionOfTravel
)

fun SiteJourneyEvent.journeyEventToJson() : String =
    SerializationUtil.json.encodeToString(SiteJourneyEventDTO.serializer(), toDTO())

/**
 * Decodes a geofence model through its DTO; other types decode directly.
 */
inline fun <reified T> String.fromJson(): T = when (T::class) {
    // Each model branch decodes its DTO and converts it, so the final cast to T matches the branch
    // taken.
    Alert::class -> SerializationUtil.json.decodeFromString(AlertDTO.serializer(), this).toAlert()
    Site::class -> SerializationUtil.json.decodeFromString(SiteDTO.serializer(), this).toSite()
    SiteJourneyEvent::class ->
        SerializationUtil.json.decodeFromString(SiteJourneyEventDTO.serializer(), this).toSiteJourneyEvent()
    else -> SerializationUtil.json.decodeFromString(serializer<T>(), this)
} as T

/**
 * The text must hold a JSON array, or jsonArray throws. Each element is written back to text and
 * decoded by fromJson, so models still pass through their DTOs. An empty array gives an empty
 * list.
 */
inline fun <reified T> String.fromJsonList(): ArrayList<T> =
    SerializationUtil.json.parseToJsonElement(this).jsonArray.mapTo(ArrayList()) { it.toString().fromJson<T>() }
