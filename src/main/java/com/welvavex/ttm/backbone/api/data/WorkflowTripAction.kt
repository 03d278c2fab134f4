/*
 * Lists the trip actions that the current-trip "action" field names.
 */
package com.welvavex.ttm.backbone.api.data

enum class WorkflowTripAction {
    START,
    END
}
