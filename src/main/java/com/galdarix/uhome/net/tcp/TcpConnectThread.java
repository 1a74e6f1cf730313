/*
 * Runs one length-prefixed NIO connection on a daemon thread: the constructor builds the
 * connection, attaches the listener and connects synchronously on the caller's thread, and run
 * then blocks in the receive loop until the connection closes. send writes on the calling thread,
 * and disconnect closes the connection, which ends run.
 */
package com.galdarix.uhome.net.tcp;

import com.galdarix.uhome.net.transport.listener.ConnectListener;
import com.galdarix.uhome.net.transport.event.ConnectEvent;
import com.galdarix.uhome.usdk.util.SdkLog;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeoutException;

public class TcpConnectThread extends Thread {
    private String host;
    private int port;
    private ConnectListener listener;
    private SocketConnection connection;
    
    public TcpConnectThread(String host, int port, ConnectListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
        init();
    }

    private void init() {
        // Daemon, so an open connection never keeps the JVM alive.
        this.setDaemon(true);
        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        SdkLog.debug("TCP conntect thread init now!");
        connection = new NioSocketConnection(remoteAddress);
        connection.setListener(listener);
        connection.connect2();
    }

    @Override
    public void run() {
        try {
            // Returns once close sets the closed flag or an I/O error closes the connection.
            connection.receive();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void send(ConnectEvent event) {
        connection.send(event);
    }

    public void disconnect() {
        if (connection != null) {
            connection.close();
        }
    }
    
    public boolean isConnected(){
        return connection == null ? false : connection.isConnected();
    }

}
