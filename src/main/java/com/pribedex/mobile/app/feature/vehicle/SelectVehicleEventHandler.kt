/*
 * A single callback whose kind code decides both the class of target it holds and what it does
 * with the argument. Kind 0 writes a Boolean into a MutableState, kind 1 reports whether the
 * vehicle's id is in a State set, kind 2 logs a filter-used event with the filter text, and any
 * other kind clears focus. Only kind 1 returns a Boolean; the other kinds return Unit. A target or
 * argument of the wrong class fails at its cast.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData

class SelectVehicleEventHandler(
    private val target: Any,
    private val kind: Int
): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = p1 as Boolean
            }
            1 -> {
                // The vehicle id is wrapped in a new VehicleId for the lookup, so the result
                // depends on VehicleId equality and not on identity.
                @Suppress("UNCHECKED_CAST")
                return (target as State<Set<VehicleId>>).value.contains(VehicleId((p1 as VehicleWithUserData).vehicle.id))
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as AnalyticsHelper).logEvent(CommonAnalyticsEvent.VehicleFilterUsed, setOf(CommonAnalyticsProperty.FilterStringProperty(p1 as String)))
            }
            else -> {
                // Passing true forces focus to be cleared even if the focused element would
                // otherwise keep it.
                @Suppress("UNCHECKED_CAST")
                (target as FocusManager).clearFocus(true)
                return Unit
            }
        }

        // Kinds 0 and 2 reach this point and return Unit.
        return Unit
    }
}
