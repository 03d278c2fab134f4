/*
 * Declares a singleton object that holds no members, fields or methods, and keeps no state.
 */
package com.pribedex.mobile.tsp.ui.loading.tagging

object TspLoadingTestTags
