/*
 * Declares SettingsScreenTestTags as an empty class with no members or state.
 */
package com.pribedex.mobile.app.feature.settings.tags

class SettingsScreenTestTags
