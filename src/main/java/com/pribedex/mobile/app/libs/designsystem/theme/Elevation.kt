/*
 * Declares Elevation, a class with no members or behavior.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

class Elevation
