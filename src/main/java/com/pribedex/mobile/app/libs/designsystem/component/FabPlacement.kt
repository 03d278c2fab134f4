/*
 * An immutable pair of integer x and y coordinates, compared by identity.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.Immutable

@Immutable
class FabPlacement(val x: Int, val y: Int)
