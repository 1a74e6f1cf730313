/*
 * Joins a live comment channel for a room id given as hex characters, using length-prefixed UDP
 * packets to a server found through an HTTP lookup. start() queues the lookup on a private
 * HandlerThread, and the JSON reply's ip and udpport become mInfo. The same thread then binds a
 * UDP socket, starts a receiver thread and pings every 45 seconds while mWorkingFlag is set.
 * Received TRANSMIT packets are parsed and posted to mHandler, which calls the registered
 * BarrageListener on the looper of the thread that built the object. sendMsg sends UPLOAD packets
 * from a fresh thread, and stop() clears the flag, closes the socket and quits the HandlerThread.
 */
package bf.cloud.android.mxlbarrage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MxlBarrage {
    static final String TAG = MxlBarrage.class.getSimpleName();

    /**
     * Only read on mHandler's thread when a comment arrives; if it is null at that moment the
     * comment is dropped.
     */
    BarrageListener mListener = null;
    BarrageHandlerThread mHandlerThread = null;

    //分配控制器
    BarrageDispatch mBarrageDispatch = null;

    //弹幕服务器地址
    Info mInfo = null;

    // 分配服务器: the settings mxlbarrage.dispatch.server and .port, this machine unless set
    private String mDispatchServer = System.getProperty("mxlbarrage.dispatch.server", "http://127.0.0.1");
    private int mDispatchPort = Integer.getInteger("mxlbarrage.dispatch.port", 80);
    /**
     * It must consist of hex digit characters in even number, because localToNet packs pairs of
     * them into single bytes.
     */
    String mGcid = null;

    // 弹幕消息消息处理回调
    private static final int BARRAGE_MSG_ON_MESSAGE = 1000;
    private static final int BARRAGE_MSG_ON_DISPATCH_RESULT = 1001;
    private static final int BARRAGE_MSG_ON_SEND = 1002;

    class Info {
        String ip = null;
        int udpport = 0;
        public Info(String ip, int port) {
            this.ip = ip;
            this.udpport = port;
        }

    }
    /**
     * Written on the handler thread and read by sendMsg threads, the receiver thread and stop();
     * volatile keeps every thread seeing the latest value. mWorkingFlag is the gate that each loop
     * and send checks.
     */
    volatile DatagramSocket mSocket = null;
    volatile boolean mWorkingFlag = false;

    private boolean mIsPinging = false;
    private Thread mPingThread = null;

    /**
     * Runs on the HandlerThread from requestDispatch. A result arriving after stop() is dropped,
     * and so is an empty body. If parsing fails, no socket or ping is ever set up and nothing
     * retries the lookup.
     */
    private DispatchListener mDispatchListener = new DispatchListener() {
        @Override
        public void onDispatch(int responseCode, String msg) {
            if(!mWorkingFlag) {
                Log.d(TAG, "requestDispatch_onDispatch_working is false");
                return;
            }

            if(!(msg.length()>0)){
                Log.e(TAG, "requestDispatch_onDispatch_msg is null");
                return;
            }

            Message msgBack = new Message();
            msgBack.what = BARRAGE_MSG_ON_DISPATCH_RESULT;
            msgBack.obj = msg;
            mHandler.sendMessage(msgBack);

            //打开udpsocket
            Message msg1 = new Message();
            msg1.what = BarrageHandlerThread.HANDLER_THREAD_CREATE_SOCKET;
            mInfo = parseResult(msg);
            if(mInfo == null) {
                Log.e(TAG, "requestDispatch_onDispatch_info is null");
                return;
            }
            msg1.obj = mInfo;
            mHandlerThread.sendMessageOnLooperPrepared(msg1);

            Log.d(TAG, "onDispatch 分配控制器：" + msg);
        }
    };
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs
     * MxlBarrage; Android throws if that thread has none. Listener calls therefore happen on that
     * thread.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case BARRAGE_MSG_ON_MESSAGE :
                    CallBackMessage msgObj = (CallBackMessage)msg.obj;
                    if (mListener != null) {
                        mListener.onMessage(msgObj.channelId, msgObj.userInfo);
                    }
                    break;
                case BARRAGE_MSG_ON_SEND :
                    if(!mWorkingFlag) {
                        break;
                    }
                    Log.d(TAG, "sendMsg", new Exception("BARRAGE_MSG_ON_SEND"));
                    break;
                case BARRAGE_MSG_ON_DISPATCH_RESULT :
                default :
                    break;
            }
            return false;
        }
    });

    public MxlBarrage(String channelId) {
        mGcid = channelId;
    }

    /**
     * 开始接收弹幕
     */
    public void start() {
        Log.d(TAG, "start");
        // A second start() while already working does nothing.
        if(mWorkingFlag) {
            return ;
        }

        mWorkingFlag = true;
        mBarrageDispatch = new BarrageDispatch(mDispatchServer, mDispatchPort, mGcid);

        // stop() nulls this field, so a restart builds a new HandlerThread; a Java thread can only
        // be started once.
        if(mHandlerThread == null) {
            mHandlerThread = new BarrageHandlerThread(MxlBarrage.this.toString(), 10);
        }
        mHandlerThread.start();

        //向初始化HandlerThread发送连接弹幕服务器消息
        Message msg = new Message();
        msg.what = BarrageHandlerThread.HANDLER_THREAD_DO_DISPATCH;
        // If the looper is not ready yet, the message waits in mList and is delivered by
        // onLooperPrepared.
        mHandlerThread.sendMessageOnLooperPrepared(msg);
    }

    /**
     * 结束接收弹幕
     */
    public void stop() {
        if(!mWorkingFlag) {
            return;
        }
        // Clearing the flag first stops the ping rescheduling and the receiver loop. Closing the
        // socket then makes a blocked receive throw, so the receiver thread returns.
        mWorkingFlag = false;

        if(mSocket != null) {
            mSocket.close();
            mSocket.disconnect();
            mSocket = null;
        }

        if(mHandlerThread != null) {
            Message msgBarrageHandlerThreadRelease = new Message();
            msgBarrageHandlerThreadRelease.what = BarrageHandlerThread.HANDLER_THREAD_RELEASE;
            mHandlerThread.sendMessageOnLooperPrepared(msgBarrageHandlerThreadRelease);
            // RELEASE is queued before the field is cleared, so the old thread still quits even
            // though this object no longer refers to it.
            mHandlerThread = null;
        }
    }

    /**
     * 注册消息通知回调
     * @param listener 回调
     */
    public void registBarrageListener(BarrageListener listener) {
        mListener = listener;
    }

    /**
     * 反注册消息通知回调
     */
    public void unregistBarrageListener() {
        mListener = null;
    }

    /**
     * 发送消息
     * @param message 需要发送的消息
     */
    public void sendMsg(final String message) {
        // Each call uses a new thread, so the caller never blocks on name lookup or sending. The
        // message is silently skipped until the lookup has filled mInfo and the socket exists, and
        // send errors are only printed.
        Thread t = new Thread() {
            public void run() {
                if(mWorkingFlag && mSocket != null && mInfo!=null) {
                    try {
                        byte gcid[] = localToNet(mGcid.getBytes());
                        byte msg[]=makeBytes(0, NetCommod.COMMOND_UPLOAD_DANMAKU, gcid, message);
                        InetAddress ip = InetAddress.getByName(mInfo.ip);
                        DatagramPacket dataPacket = new DatagramPacket(msg, 0, msg.length, ip, mInfo.udpport);
                        mSocket.send(dataPacket);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                }
            }
        };
        t.start();
    }


    /**
     * These values occupy the fifth byte of each packet, right after the four-byte header.
     */
    private class NetCommod{
        public static final byte COMMOND_UPLOAD_DANMAKU = 0x3c;
        public static final byte COMMOND_UPLOAD_DANMAKU_ERROR = 0x3d;
        public static final byte COMMOND_TRANSMIT_DANMAKU = 0x3e;
        public static final byte COMMOND_PING = 0x40;
    }

    /**
     * 创建udpsocket
     */
    final void createSocket() {
        try{
            // The local port is fixed at 8001. If binding fails, the exception is only logged, no
            // receiver starts, and the ping loop that follows catches its own failures.
            DatagramSocket socket = new DatagramSocket(8001);//绑定本地端口(指定监听8001端口的数据包)
            mSocket = socket;
            // stop() may have run while the socket was being created, in which case the new socket
            // is closed again at once.
            if(!mWorkingFlag) {
                socket.close();
                return;
            }
            new Thread() {
                public void run() {
                    while (mWorkingFlag) {
                        // Each datagram is read into a fresh 1024-byte buffer; longer datagrams
                        // are truncated to that size.
                        byte msg[] = new byte[1024];
                        DatagramPacket dataPacket = new DatagramPacket(msg, 1024);
                        try {
                            mSocket.receive(dataPacket);
                        } catch (Exception e1) {
                            Log.d(TAG, e1.toString());
                            return;
                        }
                        // More than 6 bytes are needed, since the 4-byte header and 1-byte mark
                        // come before any fields.
                        if (dataPacket.getLength() > 6) {//加个长度判断吧(长度不够，应该有问题)
                            ByteBuffer bw = ByteBuffer.allocate(dataPacket.getLength());
                            bw.put(dataPacket.getData(), 0, dataPacket.getLength());
                            ((Buffer) bw).rewind();
                            // ByteBuffer reads big-endian, matching the putInt calls in makeBytes.
                            bw.getInt(); // 报文头
                            int mark = bw.get();
                            if(mark == NetCommod.COMMOND_TRANSMIT_DANMAKU){
                                // Each length field must be present, non-negative and no larger
                                // than the bytes left, otherwise the packet is skipped. A 20-byte
                                // packet reads 4 header, 1 mark, 4 length (2), 2 id bytes, 4
                                // length (5) and 5 text bytes.
                                if (bw.remaining() < 4) {
                                    continue;
                                }
                                int srcGcidLen = bw.getInt();
                                if (srcGcidLen < 0 || srcGcidLen > bw.remaining()) {
                                    continue;
                                }
                                byte[] srcGcidLocal = new byte[srcGcidLen];
                                bw.get(srcGcidLocal, 0, srcGcidLen);

                                byte[] srcGcid = netToLocal(srcGcidLocal);//原房间id

                                if (bw.remaining() < 4) {
                                    continue;
                                }
                                int msgLen = bw.getInt();
                                if (msgLen < 0 || msgLen > bw.remaining()) {
                                    continue;
                                }
                                byte[] msgByte = new byte[msgLen];
                                bw.get(msgByte, 0, msgLen);

                                // Both strings are decoded with the platform default charset, the
                                // same one getBytes uses when sending.
                                String channelId = new String(srcGcid);
                                String userInfo = new String(msgByte);
                                Message message = new Message();
                                message.what = BARRAGE_MSG_ON_MESSAGE;
                                message.obj = new CallBackMessage(channelId, userInfo);
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }
            }.start();

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * ping服务器
     */
    final void doPing() {
        Log.d(TAG, "doPing");
        // A ping carries header 0, mark 0x40 and only the room id. An 8-character id packs into 4
        // bytes, giving 4 + 1 + 4 + 4 = 13 bytes.
        byte gcid[] = localToNet(mGcid.getBytes());
        byte msg[]= makeBytes(0, NetCommod.COMMOND_PING, gcid);
        try{
            InetAddress ip = InetAddress.getByName(mInfo.ip);
            DatagramPacket dataPacket = new DatagramPacket(msg, msg.length, ip, mInfo.udpport);
            // Any failure, including a socket that was never bound, is printed, and the ping loop
            // keeps its schedule.
            mSocket.send(dataPacket);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 将本地字节转换成网络字节
     * @param localByte 原本地字节
     */
    final byte[] localToNet(byte[] localByte) {
        // Each character becomes its hex value: '0'-'9' subtract 48, anything else subtracts 55.
        // For "1A2B" that gives {1, 10, 2, 11}.
        byte[] halfByte =  new byte[localByte.length];
        for(int i=0; i<localByte.length; ++i) {
            if((localByte[i] >= 48) && (localByte[i] <= 57)) {
                halfByte[i] = (byte)(localByte[i] - 48); //数字
            }
            else {
                halfByte[i] = (byte)(localByte[i] - 65 + 10); //字母
            }
        }

        // Pairs are packed high nibble first, so {1, 10, 2, 11} becomes {0x1A, 0x2B}. With an odd
        // length the last character is dropped. Masking with 0xf also maps lowercase 'a' (97 - 55
        // = 42) to 10.
        byte[] netByte = new byte[halfByte.length / 2];
        for(int i=0; i < (halfByte.length / 2); ++i) {
            netByte[i] = (byte)((byte)((halfByte[i * 2] & 0xf) << 4) | (halfByte[i * 2 + 1] & 0xf));
        }
        return netByte;
    }

    /**
     * 生成网络消息
     * @param headerBegin 报文头
     * @param mark 标识位
     * @param gcid 房间号
     * @param msg 需要传递的json消息
     */
    final byte[] makeBytes(int headerBegin, byte mark, byte[] gcid, String msg) {
        // The layout is a 4-byte header, 1-byte mark, 4-byte id length, id bytes, 4-byte text
        // length and text bytes. A 2-byte id and the text "hi" give 4 + 1 + 4 + 2 + 4 + 2 = 17
        // bytes.
        ByteBuffer bw = ByteBuffer.allocate(4 + 1 + 4 + gcid.length + 4 + msg.getBytes().length);
        bw.putInt(headerBegin);
        bw.put(mark);
        bw.putInt(gcid.length);
        bw.put(gcid);
        bw.putInt(msg.getBytes().length);
        bw.put(msg.getBytes());
        ((Buffer) bw).rewind();
        // The buffer is filled exactly to capacity, so after rewinding, copying the whole capacity
        // yields the full packet.
        byte[] b = new byte[bw.capacity()];
        bw.get(b, 0, bw.capacity());
        return b;
    }

    /**
     * 生成网络字节消息
     * @param headerBegin 报文头
     * @param mark 标识位
     * @param gcid 房间号的网络字节
     */
    private byte[] makeBytes(int headerBegin, byte mark, byte[] gcid) {
        ByteBuffer bw = ByteBuffer.allocate(4 + 1 + 4 + gcid.length);
        bw.putInt(headerBegin);
        bw.put(mark);
        bw.putInt(gcid.length);
        bw.put(gcid);
        ((Buffer) bw).rewind();
        byte[] b = new byte[bw.capacity()];
        bw.get(b, 0, bw.capacity());
        return b;
    }

    /**
     * 将网络字节转换成本地字节
     * @param netByte 原网络字节
     */
    final byte[] netToLocal(byte[] netByte) {
        // This is the inverse of localToNet: each byte splits into two nibbles that become ASCII
        // '0'-'9' or 'A'-'F'. For example, 0x1A becomes "1A" and the output is twice as long as
        // the input.
        byte[] halfByte =  new byte[netByte.length * 2];
        for(int i=0; i<netByte.length; ++i) {
            if(netByte[i]<0) {
                // A negative byte is lifted into 0..255 first, so -1 becomes 255 and yields "FF".
                int intValue = netByte[i] + 256;
                halfByte[i * 2] = (byte)(intValue >> 4);
                halfByte[i * 2 + 1] = (byte)(intValue & 0xf);
            }
            else {
                byte high = (byte)((netByte[i] & 0xf0) >> 4);
                byte low = (byte)(netByte[i] & 0xf);
                halfByte[i * 2] = high;
                halfByte[i * 2 + 1] = low;
            }
        }

        for(int i=0; i < (halfByte.length); ++i) {
            if(halfByte[i]>=10) {
                halfByte[i] = (byte) (halfByte[i]+65-10);
            }
            else {
                halfByte[i] +=48;
            }
        }

        return halfByte;
    }

    //弹幕消息回调
    class CallBackMessage {
        String channelId = null;
        String userInfo = null;
        public CallBackMessage(String id, String userinfo) {
            channelId = id;
            userInfo = userinfo;
        }
    }

    //HandlerThread
    class BarrageHandlerThread extends HandlerThread {
        Handler handler = null;
        /**
         * Holds messages sent before the looper exists; once isLooperPrepared is true, messages go
         * straight to handler.
         */
        private List<Message> mList = new ArrayList<Message>();
        private boolean isLooperPrepared = false;

        private static final int HANDLER_THREAD_DO_DISPATCH = 1000;
        private static final int HANDLER_THREAD_RELEASE = 1001;
        private static final int HANDLER_THREAD_CREATE_SOCKET = 1002;
        private static final int HANDLER_THREAD_PING = 1003;


        public BarrageHandlerThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        protected void onLooperPrepared() {
            // The handler is created before the flush. The flush and the flag change happen inside
            // one lock, so a concurrent sender waits and its message cannot overtake the queued
            // ones.
            handler = new Handler(getLooper(), mCallback);

            synchronized (mList) {
                for(Message msg : mList) {
                    handler.sendMessage(msg);
                }
                mList.clear();
                isLooperPrepared = true;
            }
            super.onLooperPrepared();
        }

        void sendMessageOnLooperPrepared(int what) {
            Message msg = new Message();
            msg.what = what;
            sendMessageOnLooperPrepared(msg);
        }

        /**
         * Called from start() and stop() on the caller's thread and from onDispatch on this thread
         * itself.
         */
        void sendMessageOnLooperPrepared(Message msg) {
            synchronized (mList) {
                if(isLooperPrepared) {
                    handler.sendMessage(msg);
                }
                else {
                    mList.add(msg);
                }
            }
        }

        private Handler.Callback mCallback = new Handler.Callback() {

            @SuppressLint("NewApi")
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case HANDLER_THREAD_DO_DISPATCH :
                        if(mBarrageDispatch != null) {
                            mBarrageDispatch.requestDispatch();
                        }
                        break;
                    case HANDLER_THREAD_RELEASE:
                        // On API 18 and later quitSafely still runs messages already due but drops
                        // delayed ones such as the next ping. The older quit drops all pending
                        // messages.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            BarrageHandlerThread.this.quitSafely();
                        } else {
                            BarrageHandlerThread.this.quit();
                        }
                        break;
                    case HANDLER_THREAD_CREATE_SOCKET:
                        Info info = (Info) msg.obj;
                        createSocket();
                        //发送ping
                        handler.sendEmptyMessage(HANDLER_THREAD_PING);
                        break ;
                    case HANDLER_THREAD_PING:
                        doPing();
                        if(mWorkingFlag) {
                            // The next ping is scheduled 45,000 ms later and only while working,
                            // so stop() ends the loop.
                            handler.sendEmptyMessageDelayed(HANDLER_THREAD_PING, 45 * 1000);
                        }
                        break;
                    default :
                        break ;
                }
                return false;
            }

        };
    }

    /**
     * 弹幕分配请求类
     * 请求弹幕服务器IP和端口
     */
    class BarrageDispatch{
        // 服务器地址
        private String server = null;

        // 服务器端口
        private int port = 0;

        // 房间号
        private String gcid = null;

        // 服务器返回码
        private int responseCode = 0;

        // 初始化使用：设置服务器基本参数
        public BarrageDispatch(String server, int port, String gcid){
            this.server = server;
            this.port = port;
            this.gcid = gcid;
        }

        public void requestDispatch() {
            // With the default port the request goes to server + ":80/livebulletscreen?gcid=" +
            // the room id.
            String strUrl = server + ":" + port + "/livebulletscreen?gcid=" + gcid;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);

                responseCode = conn.getResponseCode();
                // Only HTTP 200 reaches the listener. Any other status, or an exception, ends the
                // lookup with no callback and no retry.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    StringBuilder builder = new StringBuilder();
                    byte[] buff = new byte[1024];
                    int len = -1;
                    try {
                        while((len = is.read(buff)) != -1){
                            builder.append(new String(buff, 0, len));
                        }
                    } finally {
                        is.close();
                    }
                    if(mDispatchListener != null) {
                        mDispatchListener.onDispatch(responseCode, builder.toString());
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(conn != null) {
                    // The connection is disconnected in every case, including after exceptions.
                    conn.disconnect();
                }
            }
        }
    }

    interface DispatchListener {
        void onDispatch(int responseCode, String msg);
    }

    public interface BarrageListener {
        void onMessage(String channelId, String userInfo);
    }

    public void release() {

    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    public boolean getIsWorking() {
        return mWorkingFlag;
    }

    /**
     * The reply must be a JSON object with "ip" and "udpport". A missing key or malformed text is
     * printed and returns null, which onDispatch treats as failure.
     */
    public Info parseResult(String msg) {
        Info info = null;
        try
        {
            JSONObject result = new JSONObject(msg);
            String ip = result.getString("ip");
            int port = result.getInt("udpport");

            info = new Info(ip, port);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return info;
    }

}
