/*
 * Declares a singleton object with no members, so it holds no state and offers nothing to call.
 */
package com.pribedex.mobile.tsp.ui.loading.tagging

object TspLoadingContentDescriptions
