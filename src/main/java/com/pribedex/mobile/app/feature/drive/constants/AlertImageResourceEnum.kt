package com.pribedex.mobile.app.feature.drive.constants

import androidx.annotation.DrawableRes
import com.pribedex.mobile.app.feature.drive.R

/**
 * The image shown for an alert, picked by the name of its alert type or, for special alerts, of
 * its alert image. Names with no entry get FALLBACK.
 */
enum class AlertImageResourceEnum(val value: String, @DrawableRes val drawableRes: Int) {
    CUSTOM_ALERT("CustomAlert", R.drawable.alert_custom_alert),
    DIRECTIONLESS_WORK_ZONE("DirectionlessWorkZone", R.drawable.alert_directionless_work_zone),
    EXTREME_HEAT("ExtremeHeatHazard", R.drawable.alert_extreme_heat),
    LOW_CLEARANCE("LowClearance", R.drawable.alert_low_clearance),
    PARKING_OPEN("ParkingOpen", R.drawable.alert_parking_open),
    REST_AREA("RestArea", R.drawable.alert_rest_area),
    SEVERE_WEATHER("SevereWeather", R.drawable.alert_severe_weather),
    STEEP_DOWN_GRADE("SteepHill", R.drawable.alert_steep_down_grade),
    FALLBACK("", R.drawable.alert_fallback),
}
