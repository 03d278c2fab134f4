package com.pribedex.mobile.app.core.data.util.network

/**
 * Has no members. Being open, it can be subclassed.
 */
public open class InetAddressWrapper
