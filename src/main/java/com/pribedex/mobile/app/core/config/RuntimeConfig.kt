/*
 * Looks up one configuration value converted to the requested Kotlin class.
 */
package com.pribedex.mobile.app.core.config

import kotlin.reflect.KClass

interface RuntimeConfig {
    operator fun get(clazz: KClass<*>): Any?
}
