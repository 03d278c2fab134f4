/*
 * Turns package-install broadcasts into a cold Flow for one package. Each collection registers its
 * own receiver, and a validator decides whether a broadcast counts as an ADDED event for that
 * package. Cancelling the collection unregisters the receiver.
 */
package com.talnemex.ipc.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.talnemex.ipc.core.AppStateChangeValidator
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 此类用于监控APP的安装状态变化
 */
class AppStateReceiver(private val context: Context) {
    /**
     * Lazy and built on the application context, so every flow this instance creates shares one
     * validator.
     */
    private val appStateChangeValidator: AppStateChangeValidator by lazy {
        AppStateChangeValidator(context.applicationContext)
    }

    /**
     * 监控指定包的添加。每当'remoteAppPackageName'对应的包被安装时，流发出一个[Unit]。
     * 广播接收器在流被收集期间注册，流取消时注销。
     *
     * @param remoteAppPackageName 当前流监听的远方APP包名
     * @return 包安装事件流
     */
    fun installEvents(remoteAppPackageName: String): Flow<Unit> =
        callbackFlow {
            // 注册一个Broadcast Receiver监听应用的安装事件
            val appStateReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (appStateChangeValidator.checkAppStateChange(remoteAppPackageName, intent)
                        == AppStateChangeValidator.CheckResult.ADDED
                    ) {
                        // trySend does not suspend inside onReceive, so if the channel is full or
                        // already closed the event is dropped.
                        trySend(Unit)
                    }
                }
            }

            // 注册包安装广播接收器
            val installFilter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
                // Package broadcasts carry a package: URI, so without this scheme the filter would
                // match none of them.
                addDataScheme("package")
            }
            ContextCompat.registerReceiver(
                context,
                appStateReceiver,
                installFilter,
                ContextCompat.RECEIVER_EXPORTED
            )

            // 当流取消时注销BroadcastReceiver
            awaitClose { context.unregisterReceiver(appStateReceiver) }
        }
}
