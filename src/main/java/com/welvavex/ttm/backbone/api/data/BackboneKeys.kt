/*
 * Defines the string keys, mostly slash-separated paths grouped by a leading segment such as
 * vehicle, user, display or workflow, under which values are published and retrieved on the
 * backbone. Retriever companions in the sibling data classes pass one of these to their
 * constructor, and each instance's key is taken from that companion, so a reader and a writer only
 * meet if both use the same constant.
 */
package com.welvavex.ttm.backbone.api.data

const val DISPLAY_LOCATION = "display/location"

/**
 * The constant's name includes ENGINE but the path does not, so code that matches on the raw
 * string must use the path as written here.
 */
const val VEHICLE_ECM_ENGINE_ODOMETER_KM = "vehicle/ecm/odometer_km"

const val VEHICLE_CURRENT_GEAR = "vehicle/current_gear"

const val VEHICLE_ID = "vehicle/id"

const val VEHICLE_CUSTOMER_ID = "vehicle/customerid"

const val VEHICLE_TTC_ACCOUNT_ID = "vehicle/ttc/accountid"

const val ENVIRONMENT = "environment"

const val SHIPMENTS = "vehicle/eld/shipments"

const val TRAILERS = "vehicle/eld/trailers"

const val ACTIVE_HOS_RULESET = "user/eld/active_hos_ruleset"

const val USER_AVAILABLE_TIME = "user/eld/available/time"

const val ELD_EXEMPTIONS = "user/eld/exemptions"

const val ELD_STATUS = "user/eld/status"

const val ELD_RULE_SET_ID = "user/eld/rule_set_id"

/**
 * The path, not the constant's name, says what is stored: distance driven today, in kilometres.
 */
const val TRIP_DISTANCE = "user/eld/distance_driven_today_km"

const val TTC_USER = "user/ttc/id"

const val CURRENT_USER = "user/current"

const val USER_TID = "user/welvavex/id"

const val CURRENT_DRIVER = "user/current_driver"

const val USER_LOG_IN = "user/login/status"

const val USER_SIGN_IN = "user/sign_in/status"

const val USER_NAME = "user/name"

/**
 * This is a separate path below user/name, so values under the two keys are kept apart.
 */
const val USER_NAME_V2 = "user/name/v2"

const val VEHICLE_LEGACY_TIRES = "vehicle/legacy_tires"

const val VEHICLE_PUBLIC = "vehicle/public"

const val VEHICLE_TURN_SIGNAL = "vehicle/turn_signal"

const val VEHICLE_MOTION = "vehicle/motion"

const val VEHICLE_GPS_DEGREES = "vehicle/gps_degrees"

const val BUSINESS_ADMIN_NAME = "business/admin/name"

const val DISPLAY_ID = "display/id"

const val OER_MANUAL_ENABLED = "oer/manual_enabled"

const val WORKFLOW_CURRENT_TRIP = "workflow/current_trip"

const val VEHICLE_OBC_CONNECTION = "vehicle/obc/connection"

const val VEHICLE_OBC_NETWORK_CELLULAR_DATA_CONNECTION = "vehicle/obc/network/cellular/data_connection"

const val VEHICLE_OBC_ID = "vehicle/obc/id"

const val VEHICLE_ECM_CONNECTION = "vehicle/ecm/connection"

const val VEHICLE_ECM_IGNITION = "vehicle/ecm/ignition"

const val VEHICLE_ECM_ENGINE_ON = "vehicle/ecm/engine/on"

const val VEHICLE_ECM_SPEED_KMH = "vehicle/ecm/speed_kmh"

const val VEHICLE_ECM_VIN = "vehicle/ecm/vin"

const val VEHICLE_ECM_FUEL_ECONOMY_INSTANTANEOUS_KML = "vehicle/ecm/fuel/economy/instantaneous_kml"

const val ELD_DRIVER_ID = "eld/driver/id"

const val VEHICLE_ECM_ENGINE_TIME_ON_SECONDS = "vehicle/ecm/engine/time_on_seconds"

const val VEHICLE_ECM_ENGINE_HOURS = "vehicle/ecm/engine/hours"

const val VEHICLE_ECM_ENGINE_FUEL_L = "vehicle/ecm/engine/fuel_l"

const val ELD_THIRD_PARTY_ID = "user/eld/third_party_id"
