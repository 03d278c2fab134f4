// Stand-in for the app's backend (stubs/): a minimal SNTP server (RFC 4330) on 127.0.0.1 that answers with this
// machine's clock, for the app's NTP client.
package backend;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

final class NtpResponder implements AutoCloseable {

    private static final long SECONDS_1900_TO_1970 = 2_208_988_800L;

    private final DatagramSocket socket;

    private NtpResponder(DatagramSocket socket) {
        this.socket = socket;
        Thread thread = new Thread(this::serve, "backend-sntp");
        thread.setDaemon(true);
        thread.start();
    }

    /** Binds the given UDP port on 127.0.0.1, or any free one when it is taken. */
    static NtpResponder start(int preferredPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(new InetSocketAddress(loopback, preferredPort));
        } catch (BindException e) {
            socket = new DatagramSocket(new InetSocketAddress(loopback, 0));
        }
        return new NtpResponder(socket);
    }

    int port() {
        return socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }

    private void serve() {
        byte[] request = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(request, request.length);
                socket.receive(packet);
                long received = System.currentTimeMillis();
                if (packet.getLength() < 48) continue;
                byte[] reply = reply(request, received);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) System.out.println("[backend] sntp: " + e.getMessage());
            }
        }
    }

    /** A server reply (mode 4, stratum 1) to a client request. */
    static byte[] reply(byte[] request, long receivedMillis) {
        ByteBuffer out = ByteBuffer.allocate(48);
        int version = (request[0] >> 3) & 0x7;
        out.put((byte) ((version == 0 ? 4 : version) << 3 | 4)); // leap indicator 0, client's version, mode 4
        out.put((byte) 1);                                          // stratum 1: a primary reference
        out.put(request[2]);                                        // poll interval, echoed
        out.put((byte) -20);                                        // precision, about a microsecond
        out.putInt(0);                                              // root delay
        out.putInt(0);                                              // root dispersion
        out.put(new byte[] {'L', 'O', 'C', 'L'});                   // reference id: the local clock
        out.putLong(timestamp(receivedMillis));                     // reference timestamp
        out.put(request, 40, 8);                                    // originate: the client's transmit time
        out.putLong(timestamp(receivedMillis));                     // receive timestamp
        out.putLong(timestamp(System.currentTimeMillis()));         // transmit timestamp
        return out.array();
    }

    /** NTP 64-bit time: seconds since 1900 and a binary fraction of a second. */
    private static long timestamp(long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x1_0000_0000L / 1000;
        return seconds << 32 | fraction;
    }
}
