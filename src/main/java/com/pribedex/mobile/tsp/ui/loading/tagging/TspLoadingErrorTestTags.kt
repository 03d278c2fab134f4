/*
 * Declares an empty singleton object; it has no members, fields or methods to call.
 */
package com.pribedex.mobile.tsp.ui.loading.tagging

object TspLoadingErrorTestTags
