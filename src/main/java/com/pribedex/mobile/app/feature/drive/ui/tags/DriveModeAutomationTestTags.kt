/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.pribedex.mobile.app.feature.drive.ui.tags

object DriveModeAutomationTestTags
