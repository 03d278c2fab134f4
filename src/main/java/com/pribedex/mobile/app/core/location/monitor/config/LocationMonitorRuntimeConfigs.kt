/*
 * Declares an empty class in this package, with no members or behaviour.
 */
package com.pribedex.mobile.app.core.location.monitor.config

class LocationMonitorRuntimeConfigs {
}
