package com.pribedex.mobile.tsp.ui.floatingbubble

/**
 * Declares no members, so it carries no state of its own.
 */
class FloatingBubble
