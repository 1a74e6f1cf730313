/*
 * Carries length-prefixed messages over one TCP socket using NIO: each frame is a 4-byte
 * big-endian length followed by that many body bytes. connect2 opens a blocking connection with a
 * 2-second timeout, then makes the channel non-blocking and registers it with a selector for
 * reads. receive loops on that selector, and readData assembles frames across reads, keeping
 * headerRead, bodyBuffer and bytesReceived between calls and passing each complete body to
 * notifyReceived. close can be called from another thread; it sets the closed flag and tears down
 * the channel and selector, which ends the receive loop.
 */
package com.galdarix.uhome.net.tcp;

import com.galdarix.uhome.net.transport.event.ConnectEvent;
import com.galdarix.uhome.usdk.util.CertUtils;
import com.galdarix.uhome.usdk.util.SdkLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class NioSocketConnection extends SocketConnection {
    protected SocketChannel channel;
    /**
     * False while the length prefix is still being collected in headerBuffer; true while body
     * bytes are being collected.
     */
    protected boolean headerRead = false;
    protected ByteBuffer headerBuffer = ByteBuffer.allocate(4);
    protected int bodyLength = 0;
    protected int bytesReceived = 0;
    protected ByteBuffer bodyBuffer;
    /**
     * Static, so one staging buffer is shared by every instance; event data must fit its 65507
     * bytes or put throws BufferOverflowException.
     */
    protected static ByteBuffer sendBuffer = ByteBuffer.allocateDirect(65507);
    /**
     * Sized before each read to at most the bytes still owed for the current body, so one read
     * never consumes bytes of the next frame.
     */
    protected ByteBuffer readBuffer = ByteBuffer.allocateDirect(65507);
    /**
     * Set by close and polled by the receive loop, so a close from another thread stops the loop.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);

    public NioSocketConnection(InetSocketAddress address) {
        this.address = address;
    }

    @Override
    protected void connect2() {
        try {
            channel = SocketChannel.open();
            // Connects while still blocking, so this call waits up to 2000 ms; the channel is made
            // non-blocking only afterwards for selector use.
            channel.socket().connect(this.address, 2000);
            channel.configureBlocking(false);
            selector = Selector.open();
            channel.register(selector, SelectionKey.OP_READ);
        } catch (Error e) {
            // The Error is logged and swallowed; if it happens before the selector is opened,
            // receive finds no selector and returns at once.
            SdkLog.error("TCPConnect.start catch error!");
            e.printStackTrace();
        } catch (IOException e) {
            // I/O failures propagate to the caller unchecked
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void send(ConnectEvent event) {
        if (event != null) {
            try {
                // Copies the payload into the staging buffer, and flip makes its length the limit,
                // so 12 bytes of data give dataLenth 12.
                sendBuffer.put(event.getData());
                sendBuffer.flip();
                int dataLenth = sendBuffer.limit();
                // Empty event data sends nothing, and neither notifySent nor notifySendFailed is
                // called.
                if (dataLenth > 0) {
                    byte[] sendData = new byte[dataLenth];
                    sendBuffer.get(sendData);

                    // Frames the payload with its 4-byte length so the receiving side can split
                    // messages; writeBuffer comes from the superclass.
                    writeBuffer.putInt(dataLenth).put(sendData);
                    writeBuffer.flip();
                    int result = 0;
                    // A non-blocking channel may write only part of the buffer, so writing repeats
                    // until nothing remains; result ends as 4 plus the payload length.
                    while (writeBuffer.hasRemaining()) {
                        result += channel.write(writeBuffer);
                    }
                    SdkLog.info("TCP send data content:" + new String(sendData)
                            + ",length is" + sendData.length + ",write length is "
                            + result);
                    writeBuffer.clear();
                    sendBuffer.clear();
                    notifySent(event);
                    SdkLog.info("TCP already send!");
                }
            } catch (IOException e) {
                // Both buffers are cleared on failure so the next send starts from empty buffers.
                sendBuffer.clear();
                writeBuffer.clear();
                SdkLog.error(CertUtils.format(e));
                notifySendFailed(event);
            }
        }
    }

    @Override
    protected void receive() {
        try {
            Selector current;
            // Reads the selector into a local on each pass; the loop stops once close sets closed
            // or cleanup nulls the selector.
            while(!closed.get() && (current = selector) != null) {
                running.set(true);
                // The 500 ms timeout lets the loop recheck the closed flag at least twice a second
                // even with no traffic.
                int num = current.select(500);
                if (num > 0) {
                    readData();
                    // If closed became true during the read, teardown runs again; cleanup skips
                    // fields already nulled.
                    if (closed.get()) {
                        cleanup();
                    }
                }
            }
        } catch (IOException e) {
            SdkLog.error("TCP receive error:" + e.toString());
            notifyError("TCP IOException,so disconnect!");
            close();
        } catch (ClosedSelectorException | CancelledKeyException e) {
            // Closing the selector from another thread makes select or key access throw these, and
            // that is treated as a normal stop.
            SdkLog.info("TCP receive stopped, connection closed");
        }
    }

    /**
     * Handles each ready key by first completing the 4-byte header, then filling bodyBuffer
     * through readBuffer chunks of at most 65507 bytes; a frame may span many calls because its
     * progress lives in fields.
     */
    private void readData() throws IOException {
        Selector current = selector;
        if (current == null) {
            return;
        }
        Set<SelectionKey> keys = current.selectedKeys();
        for (SelectionKey key : keys) {
            // Keys that were cancelled or aren't readable are dropped from the selected set and
            // skipped.
            if (!key.isValid() || !key.isReadable()) {
                keys.remove(key);
                continue;
            }
            SocketChannel client = (SocketChannel) key.channel();
            int result;
            if (!headerRead) {
                // A short read leaves the partial header in headerBuffer, and the rest arrives on
                // a later select.
                result = client.read(headerBuffer);
                // -1 means the peer closed the stream.
                if(-1 == result){
                    notifyError("read head find tcp already disconnect!");
                    close();
                    break;
                }
                if (headerBuffer.hasRemaining()) {
                    keys.remove(key);
                    continue;
                }
                // getInt reads big-endian by default, so bytes 00 00 01 00 give a bodyLength of
                // 256.
                headerBuffer.flip();
                bodyLength = headerBuffer.getInt();
                headerBuffer.clear();
                SdkLog.info("result:" + result + "msg length :" + bodyLength);
                // For a length outside 0 to 1048576, the error is reported and the connection is
                // closed.
                if (bodyLength < 0) {
                    SdkLog.warn("MSG length: " + bodyLength + " is invalid!");
                    notifyError("MSG length is invalid,so disconnect!");
                    close();
                    break;
                }
                if (1048576 < bodyLength) {
                    SdkLog.warn("MSG length: " + bodyLength + " is much larger than MAX_PACKET_LENGTH!");
                    notifyError("MSG length is too large,so disconnect!");
                    close();
                    break;
                }
                headerRead = true;
                bodyBuffer = ByteBuffer.allocate(bodyLength);
                // For a 70000-byte body readBuffer holds 65507; for a 200-byte body it holds
                // exactly 200.
                if (65507 < bodyLength) {
                    readBuffer = ByteBuffer.allocateDirect(65507);
                } else {
                    readBuffer = ByteBuffer.allocateDirect(bodyLength);
                }
            }

            // Result can be 0 when no body bytes are ready yet; a 0-length body gets a 0-capacity
            // readBuffer, so remaining is 0 and an empty body is delivered.
            result = client.read(readBuffer);
            if(-1 == result){
                notifyError("read body find tcp already disconnect!");
                close();
                break;
            }
            bytesReceived += result;
            if (bodyBuffer.remaining() < readBuffer.remaining()) {
                SdkLog.warn("receive data error!");
                break;
            }
            readBuffer.flip();
            bodyBuffer.put(readBuffer);
            readBuffer.clear();

            // Tracing 70000: after a full first read of 65507, remaining is 4493 and readBuffer is
            // reallocated to 4493 so the next read stops at the frame end.
            int remaining = bodyLength - bytesReceived;
            SdkLog.info("remaining:" + remaining);
            if (65507 < remaining) {
                readBuffer = ByteBuffer.allocateDirect(65507);
            } else if((remaining > 0) && (remaining < 65507)) {
                readBuffer = ByteBuffer.allocateDirect(remaining);
            }
            if (remaining == 0) {
                // Message complete
                bodyBuffer.flip();
                // bodyBuffer is flipped so the listener reads from 0 to bodyLength; resetReadState
                // clears it right after this returns, so the listener must use it before
                // returning.
                notifyReceived(client.socket().getRemoteSocketAddress(), bodyBuffer);
                resetReadState();
                SdkLog.info("receive tcp packet end");
            }
            key.selector().select();
            // Re-arms read interest and removes the handled key so a later select reports it
            // again.
            key.interestOps(SelectionKey.OP_READ);
            keys.remove(key);
        }
    }

    @Override
    protected void close() {
        super.close();
        // Set after super.close and before cleanup so a receive loop on another thread sees the
        // flag and exits.
        closed.set(true);
        cleanup();
    }

    /**
     * Resets read state, closes and nulls the channel and selector, and drops the listener; the
     * finally block repeats the closes in case the first attempt threw partway, then marks the
     * connection not running.
     */
    private void cleanup() {
        resetReadState();
        
        try {
            if(channel != null) {
                channel.close();
            }
            channel = null;

            if(selector != null) {
                selector.close();
            }
            selector = null;
            listener = null;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(channel != null) {
                    channel.close();
                }
                channel = null;

                if(selector != null) {
                    selector.close();
                }
                selector = null;
           } catch(Exception e) {
               e.printStackTrace();
           }
            running.set(false);
        }
    }
 
    /**
     * Returns readData to header mode for the next frame; bodyBuffer is only cleared here, and a
     * fresh one is allocated when the next header arrives.
     */
    private void resetReadState() {
        if(bodyBuffer != null) {
            bodyBuffer.clear();
        }
        bytesReceived = 0;
        headerRead = false;        
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original IOException is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
