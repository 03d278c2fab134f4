/*
 * Four dispatcher kinds, one enum constant each, matching the coroutine dispatcher names.
 */
package com.pribedex.mobile.app.core.common.di

enum class PrePassDispatchers {
    Default,
    IO,
    Main,
    Unconfined,
}
