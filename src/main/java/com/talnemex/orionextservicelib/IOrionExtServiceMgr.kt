/*
 * Abstracts sending a back key press to the foreground app.
 */
package com.talnemex.orionextservicelib

interface IOrionExtServiceMgr {
    fun sendBackButtonToForegroundApp()
}
