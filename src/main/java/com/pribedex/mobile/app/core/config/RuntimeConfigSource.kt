package com.pribedex.mobile.app.core.config

/**
 * Where a config value came from: fetched from the server or a local default.
 */
enum class RuntimeConfigSource {
    REMOTE,
    LOCAL,
}
