package com.pribedex.mobile.app.core.domain.common.file

interface WritableFileRef : ReadableFileRef {

    /**
     * This None is also a ReadableFileRef, through the interface hierarchy.
     */
    object None : WritableFileRef {
        init {
            // Initializes the readable counterpart together with this object
            ReadableFileRef.None
            ReadableFileRef.None
        }
    }
}
