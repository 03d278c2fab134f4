/*
 * Inline wrapper around a nullable value of any type, with no public accessor for it.
 */
package com.pribedex.mobile.app.core.domain.common.models

@JvmInline
value class Region(private val value: Any?)
