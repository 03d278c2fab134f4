/*
 * Base for inputs that carry a value plus its send time; subclasses supply both and inherit the
 * JSON serialization.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject
import java.util.Date

abstract class PublisherSensorInput<T> : Publisher.Input {
    abstract val sentTime: Date

    abstract val value: T

    /**
     * The time is written in whole Unix seconds, so any milliseconds in sentTime are dropped.
     */
    override fun asJSON(): String = JSONObject()
        .put(DATA_KEY, value)
        .put(MESSAGE_SENT_TIME_KEY, sentTime.unixTime)
        .toString()

    companion object {
        const val DATA_KEY = "data"
        const val MESSAGE_SENT_TIME_KEY = "time"
    }
}
