package com.uxcam.screenaction.utils

import java.lang.reflect.Field

/**
 * Reads private fields of platform objects by name.
 */
object ReflectionUtil {
    /**
     * Looks for [name] on [clazz] and its superclasses; throws NoSuchFieldException if none has it.
     */
    @JvmStatic
    fun findField(clazz: Class<*>, name: String): Field {
        var current: Class<*>? = clazz
        while (current != null) {
            try {
                return current.getDeclaredField(name).apply { isAccessible = true }
            } catch (_: NoSuchFieldException) {
                current = current.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    @JvmStatic
    fun readField(target: Any, name: String): Any? = findField(target.javaClass, name).get(target)

    @JvmStatic
    fun getFieldValue(target: Any?, name: String): Any? = readField(target!!, name)
}
