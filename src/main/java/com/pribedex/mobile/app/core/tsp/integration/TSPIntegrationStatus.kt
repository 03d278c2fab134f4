package com.pribedex.mobile.app.core.tsp.integration

import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the link to the TSP app; UNKNOWN while no TSP integration is in use.
 */
enum class TSPIntegrationStatus {
    UNKNOWN,
    BOUND,
    UNBOUND,
    NOT_FOUND,
    APIS_MISMATCH,
    PACKAGE_MISMATCH,
}

/** The TSP link's status as the drive mode screen reads it. */
class TSPIntegrationState(val status: StateFlow<TSPIntegrationStatus>)
