/*
 * Declares PrePassOverlayTestTags, a class with no members or behavior.
 */
package com.pribedex.mobile.app.libs.designsystem.component.overlay.tagging

class PrePassOverlayTestTags
