/*
 * Query error whose cause is an optional SQLite exception.
 */
package com.pribedex.mobile.app.core.domain.common.models

import android.database.sqlite.SQLiteException

data class LocalStorageError(override val cause: SQLiteException?) : QueryResult.Error()
