package com.pribedex.mobile.app.core.data.common

/**
 * Named by both databases' @TypeConverters. No DAO query needs a converter (each _Impl's
 * getRequiredConverters is empty), so it declares none.
 */
class Converters
