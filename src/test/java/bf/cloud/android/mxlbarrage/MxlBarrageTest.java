package bf.cloud.android.mxlbarrage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BarrageServer;

@RunWith(RobolectricTestRunner.class)
public class MxlBarrageTest {

    @Test
    public void aSentMessageComesBackThroughTheListener() throws Exception {
        final List<String> heard = new ArrayList<>();
        BarrageServer server = BarrageServer.start(0);
        MxlBarrage barrage = MxlBarrageExample.connect(server, "0A1B2C3D", new MxlBarrage.BarrageListener() {
            @Override
            public void onMessage(String channelId, String userInfo) {
                heard.add(channelId + " " + userInfo);
            }
        });
        try {
            barrage.sendMsg("{\"text\":\"tasty\"}");
            MxlBarrageExample.waitFor(heard, 1);
            assertEquals("[0A1B2C3D {\"text\":\"tasty\"}]", heard.toString());
        } finally {
            barrage.stop();
            server.stop();
        }
    }
}
