/*
 * Wraps an Android Uri as a readable file reference that carries no other data.
 */
package com.pribedex.mobile.app.core.data.common.local.file

import android.net.Uri
import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef

inline class ExternalUriFileRef(val uri: Uri) : ReadableFileRef
