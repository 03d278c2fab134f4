/*
 * Declares an empty class with no members, constants or behavior.
 */
package com.pribedex.mobile.app.feature.drive.constants

class DriveModeConstants
