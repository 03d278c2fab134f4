/*
 * Declares an empty private class, visible only within this file.
 */
package com.pribedex.mobile.app.feature.drive.ui

private class LowClearanceImageTokens
