/*
 * Declares an internal class that has no members apart from an empty companion object.
 */
package com.pribedex.mobile.app.core.data.common.local.file

internal class FileHandler {
    companion object
}
