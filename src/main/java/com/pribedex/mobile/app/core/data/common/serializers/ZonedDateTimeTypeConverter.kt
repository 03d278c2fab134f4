/*
 * Declares an empty class with no constructor parameters, members or logic.
 */
package com.pribedex.mobile.app.core.data.common.serializers

class ZonedDateTimeTypeConverter
