/*
 * Declares SettingsTags as an empty class with no members or state.
 */
package com.pribedex.mobile.app.feature.settings.ui.tag

class SettingsTags
