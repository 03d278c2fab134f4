package com.uxcam.screenshot.model

/**
 * Predefined MLKit language models for common use cases.
 */
enum class MLKitLanguage {
    /**
     * LATIN is the builder default when withLanguage is never called.
     */
    LATIN,
    CHINESE,
    DEVANAGARI,
    JAPANESE,
    KOREAN,
}
