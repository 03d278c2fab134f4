package com.pribedex.mobile.app.core.domain.heartbeat

/**
 * Declares no members, so implementers have nothing to provide.
 */
interface TspHeartbeatRepository
