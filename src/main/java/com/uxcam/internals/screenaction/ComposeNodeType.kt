package com.uxcam.internals.screenaction

/**
 * Role of a Compose semantics node. typeName goes into the screen action's identifier; category is
 * the event type the view system gives the same kind of view (see ViewEventTypeResolver).
 */
enum class ComposeNodeType(val typeName: String, val category: Int) {
    BUTTON("button", 1),
    EDIT_TEXT("edit_text", 2),
    SWITCH("switch", 3),
    RADIO_BUTTON("radio_button", 3),
    SEEK_BAR("seek_bar", 4),
    TEXT("text", 7),
    IMAGE("image", 12),
    UNKNOWN("unknown", -1),
}
