/*
 * Prefixes every PPGeofenceManagerException message with "Invoking Method: <name>; Issue: ". The
 * name comes from a fixed frame of the current thread's stack trace.
 */
package com.pribedex.mobile.app.libs.geofencing

// Decorates all exceptions thrown by the PPGeofenceManager.
inline val prepassLog: String get() {
    val property = "Invoking Method: "
    val stackTrace = Thread.currentThread().stackTrace
    val name = if (stackTrace.size >= 5) stackTrace[5].methodName else "Unknown"
    return "$property$name; Issue: "
}

class PPGeofenceManagerException(last: String) : PPBaseException("$prepassLog$last")
