/*
 * Writable file reference identified only by a string key; the class is open, so it can be
 * subclassed.
 */
package com.pribedex.mobile.app.core.data.common.local.file

import com.pribedex.mobile.app.core.domain.common.file.WritableFileRef

open class FileSystemFileRef(val key: String) : WritableFileRef
