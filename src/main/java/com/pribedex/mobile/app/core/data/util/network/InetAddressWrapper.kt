package com.pribedex.mobile.app.core.data.util.network

import java.net.InetAddress
import javax.inject.Inject

/**
 * Open, so a test can hand in other addresses than the resolver's.
 */
public open class InetAddressWrapper @Inject constructor() {
    public open fun getAllByName(host: String): Array<InetAddress> = InetAddress.getAllByName(host)
}
