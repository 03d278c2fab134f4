package com.pribedex.mobile.app.core.domain.common.file

import java.io.ByteArrayInputStream

/**
 * None stands for the absence of a file reference.
 */
interface ReadableFileRef {

    object None : ReadableFileRef {
        init {
            // An empty stream is created once when the object is initialized
            ByteArrayInputStream(byteArrayOf())
        }
    }
}
