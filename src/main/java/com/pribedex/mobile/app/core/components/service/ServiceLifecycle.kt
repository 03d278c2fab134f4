package com.pribedex.mobile.app.core.components.service

/**
 * The lifecycle states a service helper reports for its service.
 */
enum class ServiceLifecycle {
    ON_CREATE,
    ON_START,
    ON_STOP,
    ON_DESTROY,
}
