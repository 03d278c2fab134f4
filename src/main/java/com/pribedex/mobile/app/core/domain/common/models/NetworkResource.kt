/*
 * Sealed state type implemented by the loading, success and error resource classes.
 */
package com.pribedex.mobile.app.core.domain.common.models

sealed interface NetworkResource<T : Any?>
