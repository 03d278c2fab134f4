package com.talnemex.ipc.core.messenger

import android.os.Message
import android.os.Messenger
import java.util.concurrent.atomic.AtomicReference

/**
 * Represents a [MessengerChannel] that acts as a client in the IPC interaction.
 * This class connects with a [MessengerChannelServer] instance and sends messages
 * to the server for processing. It also handles message routing and server
 * acknowledgment when appropriate.
 */
class MessengerChannelClient : MessengerChannel() {
  private val messenger = AtomicReference<Messenger>()

  /**
   * Sends a message to the specified [Messenger] instance to register the client
   * with the server. This method constructs the message with the registration
   * type (-1) and attaches a reply handler for acknowledgment.
   *
   * @param messenger The [Messenger] instance to which the registration message
   *                  will be sent.
   */
  private fun sendMessageRegisterClient(messenger: Messenger) {
    sendMessage(messenger, -1, IncomeMessageHandler())
  }

  /**
   * Handles an incoming message received from the server. If the message
   * is the server confirmation (-2), it triggers the completion of the
   * handshake process. For other types of messages, it delegates handling
   * to the parent class implementation.
   *
   * @param msg The [Message] object received from the server.
   */
  override suspend fun handleIncomeMessage(msg: Message) {
    // -2 is the server's confirmation of the -1 registration. The handshake then completes with
    // the messenger stored by start, not with the reply's replyTo. Every other type goes to the
    // base class.
    when (msg.what) {
      -2 -> onHandshakeCompleted(messenger.get())
      else -> super.handleIncomeMessage(msg)
    }
  }

  /**
   * Starts the client-side handshake process by associating the specified
   * [Messenger] instance with the client and sending a registration message
   * to the server. This method establishes communication between the client
   * and the server for further IPC interactions.
   *
   * @param remoteMessenger The [Messenger] instance representing the server
   *                        that the client will communicate with.
   */
  fun start(remoteMessenger: Messenger) {
    // Stored before the registration is sent, so a quick -2 reply already finds it set. Calling
    // start again replaces it and sends a new registration.
    messenger.set(remoteMessenger)
    sendMessageRegisterClient(remoteMessenger)
  }
}
