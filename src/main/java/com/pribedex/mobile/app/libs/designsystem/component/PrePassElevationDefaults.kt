/*
 * Holds only an empty private class, usable inside this file alone.
 */
package com.pribedex.mobile.app.libs.designsystem.component

private class PrePassElevationDefaults
