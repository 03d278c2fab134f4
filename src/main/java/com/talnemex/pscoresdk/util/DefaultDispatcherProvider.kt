/*
 * Singleton that uses every default dispatcher from DispatcherProvider, overriding none.
 */
package com.talnemex.pscoresdk.util

internal object DefaultDispatcherProvider : DispatcherProvider
