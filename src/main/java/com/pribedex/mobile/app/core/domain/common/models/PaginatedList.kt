package com.pribedex.mobile.app.core.domain.common.models

/**
 * One page of items; [hasMore] tells whether more can be fetched.
 */
data class PaginatedList<T>(
    val items: List<T>,
    val hasMore: Boolean,
)
