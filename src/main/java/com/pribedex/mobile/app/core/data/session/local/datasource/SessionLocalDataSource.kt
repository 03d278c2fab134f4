package com.pribedex.mobile.app.core.data.session.local.datasource

/**
 * Declares no members, so any class can implement it without overriding anything.
 */
interface SessionLocalDataSource {
}
