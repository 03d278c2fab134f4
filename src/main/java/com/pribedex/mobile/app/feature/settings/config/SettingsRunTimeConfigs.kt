/*
 * Declares a class whose only constructor is private, so outside code cannot instantiate it.
 */
package com.pribedex.mobile.app.feature.settings.config

class SettingsRunTimeConfigs {
    private constructor()
}
