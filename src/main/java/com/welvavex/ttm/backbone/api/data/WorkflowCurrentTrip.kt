/*
 * Holds the current workflow trip, read from a nested "data" object whose "id" and "action" fields
 * become an int and a WorkflowTripAction.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class WorkflowCurrentTrip(
    val id: Int,
    val action: WorkflowTripAction
) : ValueOnlyInput<JSONObject>() {

    companion object : Backbone.Retriever<WorkflowCurrentTrip>(
        "workflow/current_trip"
    ) {
        const val ID = "id"
        const val ACTION = "action"

        override fun convert(json: String): WorkflowCurrentTrip {
            JSONObject(json).getJSONObject("data").apply {
                // valueOf needs the exact constant name: "START" works, "start" throws
                // IllegalArgumentException.
                return WorkflowCurrentTrip(
                    getInt(ID),
                    WorkflowTripAction.valueOf(getString(ACTION))
                )
            }
        }
    }

    override val key: String = Companion.key
    /**
     * Built once at construction; action.toString() gives the enum name, which convert's valueOf
     * reads back.
     */
    override val value: JSONObject = JSONObject().put(ID, id).put(ACTION, action.toString())
}
