package com.talnemex.ipc.core

/**
 * One remote API: the SDK class name that the service binds under and the library's version of it.
 * Used as a map key, so equal name and version make equal Apis.
 */
data class Api(val name: String, val version: Int)
