/*
 * Declares an empty class with no members, so it carries no state or behavior.
 */
package com.pribedex.mobile.android.ui.eula.tagging

class EulaViewTestTags
