/*
 * Maps a nullable location's bearing to one of sixteen compass points, or Unknown.
 */
package com.pribedex.mobile.app.core.domain.common.models

import kotlin.math.roundToInt

fun Location?.toDirectionOfTravel(): DirectionOfTravel {
    // convert the bearing into one of 16 positions by dividing it by 22.5 (360 / 16)
    val orientation = this
        ?.bearing
        ?.let { (it / 22.5f).roundToInt() }
        ?: -1

    // For example, 100 degrees gives 4.44, which rounds to 4 and maps to E; 348.75 to 360 round to
    // 16, which maps back to N; a null location or bearing gives -1, which maps to Unknown, as
    // does any bearing below -11.25 or from 371.25 up.
    return when (orientation) {
        0 -> DirectionOfTravel.N
        1 -> DirectionOfTravel.NNE
        2 -> DirectionOfTravel.NE
        3 -> DirectionOfTravel.ENE
        4 -> DirectionOfTravel.E
        5 -> DirectionOfTravel.ESE
        6 -> DirectionOfTravel.SE
        7 -> DirectionOfTravel.SSE
        8 -> DirectionOfTravel.S
        9 -> DirectionOfTravel.SSW
        10 -> DirectionOfTravel.SW
        11 -> DirectionOfTravel.WSW
        12 -> DirectionOfTravel.W
        13 -> DirectionOfTravel.WNW
        14 -> DirectionOfTravel.NW
        15 -> DirectionOfTravel.NNW
        16 -> DirectionOfTravel.N
        else -> DirectionOfTravel.Unknown
    }
}
