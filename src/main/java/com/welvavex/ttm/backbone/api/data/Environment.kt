/*
 * An enum of environments that writes itself as {"data": name} and is parsed back through its
 * companion Retriever.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

enum class Environment: Publisher.Input {
    STAGE,
    PROD;

    override fun asJSON(): String = JSONObject().put(DATA_KEY, name).toString()

    /**
     * lazy defers reading the companion until first use, since enum constants are built before the
     * companion exists.
     */
    override val key by lazy { Environment.key }

    companion object : Backbone.Retriever<Environment>("environment") {
        private const val DATA_KEY = "data"

        /**
         * valueOf is case-sensitive and throws for any name other than STAGE or PROD.
         */
        override fun convert(json: String): Environment = Environment.valueOf(JSONObject(json).getString(DATA_KEY))
    }
}
