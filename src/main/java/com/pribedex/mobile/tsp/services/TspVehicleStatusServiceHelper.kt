package com.pribedex.mobile.tsp.services

import com.pribedex.mobile.app.core.components.service.helper.BasicServiceHelper
import kotlin.reflect.KClass

/**
 * Passes null for every base-class argument and supplies no service list.
 */
class TspVehicleStatusServiceHelper protected constructor() :
    BasicServiceHelper<TspVehicleStatusService>(null, null, null, null, null) {
    override fun getServices(): MutableList<KClass<out TspVehicleStatusService?>>? {
        return null
    }
}
