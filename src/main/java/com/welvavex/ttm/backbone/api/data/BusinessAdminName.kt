/*
 * Enum published and retrieved on the backbone as a JSON object whose data field holds the
 * constant's name.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

enum class BusinessAdminName : Publisher.Input {
    PEOPLENET,
    TOGS;

    companion object : Backbone.Retriever<BusinessAdminName>(BUSINESS_ADMIN_NAME) {
        private const val DATA_KEY = "data"

        /**
         * Lookup is case-sensitive, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun convert(json: String): BusinessAdminName = BusinessAdminName.valueOf(JSONObject(json).getString(DATA_KEY))
    }

    override val key: String by lazy { Companion.key }

    override fun asJSON(): String = JSONObject().put(DATA_KEY, name).toString()
}
