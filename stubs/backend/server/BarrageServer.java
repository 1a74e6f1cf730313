// Stand-in for the bullet-comment (barrage) servers MxlBarrage talks to: the HTTP dispatch server
// that names a UDP relay, and that relay, which sends each uploaded message to the clients of its
// channel, the sender included. Both listen on this machine only.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BarrageServer {

    // the packet marks of MxlBarrage.NetCommod
    private static final byte UPLOAD = 0x3c;
    private static final byte TRANSMIT = 0x3e;
    private static final byte PING = 0x40;

    private final HttpServer dispatch;
    private final DatagramSocket relay;
    /** The clients heard from, by channel (the channel id's bytes, as sent, in hex). */
    private final Map<String, Set<SocketAddress>> channels = new ConcurrentHashMap<>();

    private BarrageServer(int httpPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        relay = new DatagramSocket(new InetSocketAddress(loopback, 0));
        dispatch = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        // GET /livebulletscreen?gcid=...: the relay's address, as MxlBarrage.parseResult reads it
        dispatch.createContext("/livebulletscreen", exchange -> {
            String json = "{\"ip\":\"127.0.0.1\",\"udpport\":" + relay.getLocalPort() + "}";
            Backend.send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        dispatch.start();
        Thread thread = new Thread(this::relayLoop, "barrage-relay");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts both servers; httpPort 0 takes a free port. */
    public static BarrageServer start(int httpPort) throws IOException {
        return new BarrageServer(httpPort);
    }

    public int getDispatchPort() {
        return dispatch.getAddress().getPort();
    }

    /** How many clients the relay has heard from in the channel. */
    public int clients(String channelId) {
        Set<SocketAddress> set = channels.get(channelId);
        return set == null ? 0 : set.size();
    }

    public void stop() {
        dispatch.stop(0);
        relay.close();
    }

    /**
     * A packet: int header, byte mark, int channel length, the channel id (two hex digits a
     * byte), and for an upload int message length and the message. A ping or an upload makes the
     * sender a client of the channel; an upload goes to every client of it as a transmit.
     */
    private void relayLoop() {
        byte[] buffer = new byte[2048];
        while (!relay.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                relay.receive(packet);
                ByteBuffer in = ByteBuffer.wrap(packet.getData(), 0, packet.getLength());
                in.getInt();
                byte mark = in.get();
                byte[] channel = new byte[in.getInt()];
                in.get(channel);
                String channelId = hex(channel);
                Set<SocketAddress> clients = channels.get(channelId);
                if (clients == null) {
                    clients = new CopyOnWriteArraySet<>();
                    channels.put(channelId, clients);
                }
                clients.add(packet.getSocketAddress());
                if (mark == UPLOAD) {
                    byte[] message = new byte[in.getInt()];
                    in.get(message);
                    ByteBuffer out = ByteBuffer.allocate(4 + 1 + 4 + channel.length + 4 + message.length);
                    out.putInt(0).put(TRANSMIT).putInt(channel.length).put(channel)
                            .putInt(message.length).put(message);
                    for (SocketAddress client : clients) {
                        relay.send(new DatagramPacket(out.array(), out.capacity(), client));
                    }
                } else if (mark != PING) {
                    System.out.println("barrage: unknown packet mark " + mark);
                }
            } catch (IOException | RuntimeException e) {
                if (!relay.isClosed()) {
                    System.out.println("barrage: bad packet " + e);
                }
            }
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
