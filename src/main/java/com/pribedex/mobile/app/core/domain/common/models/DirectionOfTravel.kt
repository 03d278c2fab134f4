package com.pribedex.mobile.app.core.domain.common.models

/**
 * The 16 compass points; [code] is the point's bearing in degrees, -1 when unknown.
 */
enum class DirectionOfTravel(val code: Double) {
    N(0.0),
    NNE(22.5),
    NE(45.0),
    ENE(67.5),
    E(90.0),
    ESE(112.5),
    SE(135.0),
    SSE(157.5),
    S(180.0),
    SSW(202.5),
    SW(225.0),
    WSW(247.5),
    W(270.0),
    WNW(292.5),
    NW(315.0),
    NNW(337.5),
    Unknown(-1.0),
}
