package com.talnemex.ipc.core.messenger

import android.os.Message
import android.os.Messenger

/**
 * IPC server-side.
 * @param onClientConnected called when the client is completely connected.
 */
class MessengerChannelServer @JvmOverloads constructor(
  private val onClientConnected: (() -> Unit)? = null
) : MessengerChannel() {

  /**
   * Notifies the client that it has been successfully registered with the server
   * and sends a confirmation message (-2) to the provided [Messenger].
   *
   * @param messenger the [Messenger] instance used to communicate with the client
   */
  private fun sendMessageClientRegistered(messenger: Messenger) =
    sendMessage(messenger, -2)

  /**
   * Handles an incoming message by processing it based on its type. If the message
   * is a client registration (-1), it confirms the client registration, completes
   * the handshake and invokes [onClientConnected]. If not, it delegates handling
   * to the superclass.
   *
   * @param msg The [Message] object received from the IPC communication.
   */
  override suspend fun handleIncomeMessage(msg: Message) {
    when {
      msg.what == -1 -> {
        // A registration must carry replyTo. Without it this throws, because the confirmation has
        // no other way back to the client.
        val messenger = msg.replyTo!!
        // The -2 confirmation goes out before this side completes its handshake. onClientConnected
        // runs only after both steps.
        sendMessageClientRegistered(messenger)
        onHandshakeCompleted(messenger)
        onClientConnected?.invoke()
      }
      else -> super.handleIncomeMessage(msg)
    }
  }

  /**
   * Starts the IPC communication channel and returns the [Messenger] instance
   * used to send and receive messages.
   *
   * @return a [Messenger] instance initialized with an [IncomeMessageHandler]
   *         for message handling.
   */
  fun start() = Messenger(IncomeMessageHandler())
}
