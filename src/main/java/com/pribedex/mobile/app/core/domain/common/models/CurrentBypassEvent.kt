/*
 * The kinds of bypass event the app tracks as current, one value per case.
 */
package com.pribedex.mobile.app.core.domain.common.models

enum class CurrentBypassEvent {
    DEFAULT,
    NO_INTERNET,
    APPROACHING,
    BYPASS,
    PULL_IN,
    FOLLOW_ROAD_SIGNS,
    FOLLOW_TRANSPONDER,
    FOLLOW_STATION_ROAD_SIGN,
    WEIGH_STATION,
    WEIGH_STATION_APP_ONLY,
}
