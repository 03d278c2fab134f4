/*
 * Marker interface with no members; T only tags each syncer with what it syncs.
 */
package com.pribedex.mobile.android.core.sync

interface Syncer<T> {
}
