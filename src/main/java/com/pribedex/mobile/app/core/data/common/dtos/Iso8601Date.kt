package com.pribedex.mobile.app.core.data.common.dtos

import java.util.Date

/**
 * A representation of a time point in ISO 8601 format.
 */
data class Iso8601Date(val value: Date)
