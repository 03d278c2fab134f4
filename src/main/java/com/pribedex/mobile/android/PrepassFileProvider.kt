package com.pribedex.mobile.android

import androidx.core.content.FileProvider

/**
 * Shareable paths come from res/xml/file_paths. Files outside those roots cannot be exposed.
 */
class PrepassFileProvider : FileProvider(R.xml.file_paths)
