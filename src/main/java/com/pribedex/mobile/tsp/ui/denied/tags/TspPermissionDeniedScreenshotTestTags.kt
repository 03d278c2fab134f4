/*
 * Declares a class with no body and no members of its own.
 */
package com.pribedex.mobile.tsp.ui.denied.tags

class TspPermissionDeniedScreenshotTestTags
