/*
 * Largest number of ids bound into one DELETE ... IN statement.
 */
package com.pribedex.mobile.app.core.data.tolls.local

internal const val MAX_IN_CLAUSE = 999
