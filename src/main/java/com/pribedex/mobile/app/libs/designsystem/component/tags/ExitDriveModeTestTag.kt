/*
 * Declares ExitDriveModeTestTag, a class with no members or behavior.
 */
package com.pribedex.mobile.app.libs.designsystem.component.tags

class ExitDriveModeTestTag
