package bf.cloud.android.mxlbarrage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BarrageServer;

/**
 * The barrage example: mvn -q test -Dtest=MxlBarrageExample (lines starting with "==>"). A client
 * of channel 0A1B2C3D asks the stand-in's dispatch server for the relay, sends a message and hears
 * it come back.
 */
@RunWith(RobolectricTestRunner.class)
public class MxlBarrageExample {

    @Test
    public void sendAndHear() throws Exception {
        final List<String> heard = new ArrayList<>();
        BarrageServer server = BarrageServer.start(0);
        MxlBarrage barrage = connect(server, "0A1B2C3D", new MxlBarrage.BarrageListener() {
            @Override
            public void onMessage(String channelId, String userInfo) {
                System.out.println("==> heard on channel " + channelId + ": " + userInfo);
                heard.add(userInfo);
            }
        });
        System.out.println("==> connected to the relay the dispatch server named; sending a message");
        barrage.sendMsg("{\"nickName\":\"Lina\",\"text\":\"Looks tasty!\"}");
        waitFor(heard, 1);
        barrage.stop();
        server.stop();
        assertEquals("[{\"nickName\":\"Lina\",\"text\":\"Looks tasty!\"}]", heard.toString());
    }

    /** Points the setting at the stand-in, starts a client and waits until the relay knows it. */
    static MxlBarrage connect(BarrageServer server, String channelId, MxlBarrage.BarrageListener listener)
            throws InterruptedException {
        System.setProperty("mxlbarrage.dispatch.port", String.valueOf(server.getDispatchPort()));
        MxlBarrage barrage = new MxlBarrage(channelId);
        barrage.registBarrageListener(listener);
        barrage.start();
        long end = System.currentTimeMillis() + 10000;
        while (server.clients(channelId) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return barrage;
    }

    /** Lets the main looper deliver the listener's calls until count have come, or 10 s pass. */
    static void waitFor(List<String> heard, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (heard.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
