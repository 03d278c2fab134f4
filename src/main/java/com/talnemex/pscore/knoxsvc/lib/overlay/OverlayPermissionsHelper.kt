package com.talnemex.pscore.knoxsvc.lib.overlay

import java.util.concurrent.TimeUnit

private const val OVERLAY_PROBE_DELAY = 200L

/**
 * One minute in milliseconds, that is 60000.
 */
internal val GET_PERMISSION_DELAY = TimeUnit.MINUTES.toMillis(1L)
