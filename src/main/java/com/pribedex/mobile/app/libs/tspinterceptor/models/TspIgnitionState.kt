package com.pribedex.mobile.app.libs.tspinterceptor.models

/**
 * Partners send the state as its ordinal ("IgnitionState" extra): 1 is ON and 2 is OFF.
 */
enum class TspIgnitionState {
    STARTED,
    ON,
    OFF,
    OFF_WHILE_IN_MOTION;

    companion object {
        val states: List<TspIgnitionState> = entries
    }
}
