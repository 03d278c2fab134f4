package com.pribedex.mobile.android.extensions

/**
 * Stages of a remote config fetch, published on [sharedFlow].
 */
enum class FetchStatus { START, COMPLETE }
