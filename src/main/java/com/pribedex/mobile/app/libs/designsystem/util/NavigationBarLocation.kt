package com.pribedex.mobile.app.libs.designsystem.util

/** The screen side that the system navigation bar sits on. */
enum class NavigationBarLocation {
    LEFT,
    RIGHT,
    BOTTOM,
}
