/*
 * Declares a class with no members and an empty companion object.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs

class XRSCommand {
    companion object {

    }
}
