/*
 * Holds one user's available driving and duty time and converts it to and from JSON for the
 * backbone. Reading goes through the companion's convert, which turns a JSON object of user ids
 * into a map of instances. Publishing goes the other way: each instance offers its key and a
 * single (userId, JSON string) pair as a Publisher.Update. Both directions use the same companion
 * key constants, so renaming a field name on one side breaks the round trip.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import java.util.Date
import org.json.JSONObject

/**
 * Publisher/ retriever for user available driving time data
 */

data class UserAvailableTime(
    val userId: String,
    val gainTime: Date?,
    val calculationTime: Date?,
    val overallDrivingMinutesMax: Int?,
    val overallDrivingMinutes: Int?,
    val shiftDrivingMinutesMax: Int?,
    val shiftDrivingMinutes: Int?,
    val shiftBreakMinutesMax: Int?,
    val shiftBreakMinutes: Int?,
    val shiftDutyMinutesMax: Int?,
    val shiftDutyMinutes: Int?,
    val dailyDrivingMinutesMax: Int?,
    val dailyDrivingMinutes: Int?,
    val dailyDutyMinutesMax: Int?,
    val dailyDutyMinutes: Int?,
    val dailyOffDutyMinutesMax: Int?,
    val dailyOffDutyMinutes: Int?,
    val cycleDutyMinutesMax: Int?,
    val cycleDutyMinutes: Int?
) : Publisher.Update {
    /**
     * The companion is the retriever, and instances publish under its inherited key, so reads and
     * writes for this data use the same path.
     */
    companion object : Backbone.Retriever<Map<String, UserAvailableTime>>("user/eld/available/time") {
        /**
         * These field names are shared by convert and values. The wire names end in Time while the
         * properties end in Minutes, but numbers are copied across unchanged.
         */
        const val GAIN_TIME_KEY = "gainTime"
        const val CALCULATION_TIME_KEY = "calculationTime"
        const val OVERALL_DRIVING_MAX_KEY = "overallDrivingTimeMax"
        const val OVERALL_DRIVING_KEY = "overallDrivingTime"
        const val SHIFT_DRIVING_MAX_KEY = "shiftDrivingTimeMax"
        const val SHIFT_DRIVING_KEY = "shiftDrivingTime"
        const val SHIFT_BREAK_MAX_KEY = "shiftBreakTimeMax"
        const val SHIFT_BREAK_KEY = "shiftBreakTime"
        const val SHIFT_DUTY_MAX_KEY = "shiftDutyTimeMax"
        const val SHIFT_DUTY_KEY = "shiftDutyTime"
        const val DAILY_DRIVING_MAX_KEY = "dailyDrivingTimeMax"
        const val DAILY_DRIVING_KEY = "dailyDrivingTime"
        const val DAILY_DUTY_MAX_KEY = "dailyDutyTimeMax"
        const val DAILY_DUTY_KEY = "dailyDutyTime"
        const val DAILY_OFF_DUTY_MAX_KEY = "dailyOffDutyTimeMax"
        const val DAILY_OFF_DUTY_KEY = "dailyOffDutyTime"
        const val CYCLE_DUTY_MAX_KEY = "cycleDutyTimeMax"
        const val CYCLE_DUTY_KEY = "cycleDutyTime"

        /**
         * A missing key or a value that cannot be read as a number falls back to -1 and becomes
         * null. Any time of zero or more becomes a Date; for example, 1000 gives Date(1000).
         */
        private fun JSONObject.optDate(key: String): Date? = optLong(key, -1).let { time ->
            if (time >= 0) Date(time) else null
        }

        /**
         * Despite the name, zero is kept: 0 gives 0, while -5 or a missing key gives null.
         */
        private fun JSONObject.optPositiveInt(key: String): Int? =
            optInt(key, -1).let { if (it < 0) null else it }

        /**
         * Each top-level key is treated as a user id. An empty object yields an empty map, and
         * invalid JSON throws instead of returning a partial map.
         */
        override fun convert(json: String): Map<String, UserAvailableTime> = JSONObject(json).let { jsonObject ->
            jsonObject.keys().asSequence().fold(mutableMapOf()) { map, userId ->
                map.also {
                    // Each user's entry must be a JSON string holding an object, which mirrors how
                    // values stores it. An entry that does not parse throws and ends the whole
                    // conversion.
                    JSONObject(jsonObject.getString(userId)).let { entry ->
                        map[userId] = UserAvailableTime(
                            userId,
                            entry.optDate(GAIN_TIME_KEY),
                            entry.optDate(CALCULATION_TIME_KEY),
                            entry.optPositiveInt(OVERALL_DRIVING_MAX_KEY),
                            entry.optPositiveInt(OVERALL_DRIVING_KEY),
                            entry.optPositiveInt(SHIFT_DRIVING_MAX_KEY),
                            entry.optPositiveInt(SHIFT_DRIVING_KEY),
                            entry.optPositiveInt(SHIFT_BREAK_MAX_KEY),
                            entry.optPositiveInt(SHIFT_BREAK_KEY),
                            entry.optPositiveInt(SHIFT_DUTY_MAX_KEY),
                            entry.optPositiveInt(SHIFT_DUTY_KEY),
                            entry.optPositiveInt(DAILY_DRIVING_MAX_KEY),
                            entry.optPositiveInt(DAILY_DRIVING_KEY),
                            entry.optPositiveInt(DAILY_DUTY_MAX_KEY),
                            entry.optPositiveInt(DAILY_DUTY_KEY),
                            entry.optPositiveInt(DAILY_OFF_DUTY_MAX_KEY),
                            entry.optPositiveInt(DAILY_OFF_DUTY_KEY),
                            entry.optPositiveInt(CYCLE_DUTY_MAX_KEY),
                            entry.optPositiveInt(CYCLE_DUTY_KEY)
                        )
                    }
                }
            }
        }
    }

    /**
     * This reuses the retriever's key, so a published update lands where convert later reads it.
     */
    override val key: String = Companion.key
    /**
     * This is computed once at construction. JSONObject.put with a null value leaves the field
     * out, so null properties are omitted, and convert reads those absent fields back as null.
     */
    override val values: List<Pair<String, String>> = listOf(
        Pair(
            userId,
            JSONObject()
                .put(GAIN_TIME_KEY, gainTime?.time)
                .put(CALCULATION_TIME_KEY, calculationTime?.time)
                .put(OVERALL_DRIVING_MAX_KEY, overallDrivingMinutesMax)
                .put(OVERALL_DRIVING_KEY, overallDrivingMinutes)
                .put(SHIFT_DRIVING_MAX_KEY, shiftDrivingMinutesMax)
                .put(SHIFT_DRIVING_KEY, shiftDrivingMinutes)
                .put(SHIFT_BREAK_MAX_KEY, shiftBreakMinutesMax)
                .put(SHIFT_BREAK_KEY, shiftBreakMinutes)
                .put(SHIFT_DUTY_MAX_KEY, shiftDutyMinutesMax)
                .put(SHIFT_DUTY_KEY, shiftDutyMinutes)
                .put(DAILY_DRIVING_MAX_KEY, dailyDrivingMinutesMax)
                .put(DAILY_DRIVING_KEY, dailyDrivingMinutes)
                .put(DAILY_DUTY_MAX_KEY, dailyDutyMinutesMax)
                .put(DAILY_DUTY_KEY, dailyDutyMinutes)
                .put(DAILY_OFF_DUTY_MAX_KEY, dailyOffDutyMinutesMax)
                .put(DAILY_OFF_DUTY_KEY, dailyOffDutyMinutes)
                .put(CYCLE_DUTY_MAX_KEY, cycleDutyMinutesMax)
                .put(CYCLE_DUTY_KEY, cycleDutyMinutes)
                .toString()
        )
    )
}
