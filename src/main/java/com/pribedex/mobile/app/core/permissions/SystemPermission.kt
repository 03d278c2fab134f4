package com.pribedex.mobile.app.core.permissions

/**
 * Special permissions that are granted in the system settings rather than by a runtime request.
 */
enum class SystemPermission {
    DRAW_OVER,
}
