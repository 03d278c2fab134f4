/*
 * Declares MeasurementUtil, an empty class with no members or behavior.
 */
package com.pribedex.mobile.app.feature.drive.util

class MeasurementUtil
