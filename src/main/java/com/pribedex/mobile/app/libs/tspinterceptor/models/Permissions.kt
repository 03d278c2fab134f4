/*
 * Lists four permission kinds, NONE among them, with no other members.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models

enum class Permissions {
    NONE,
    PUSH_NOTIFICATION,
    BACKGROUND_LOCATION,
    DRAW_OVER,
}
