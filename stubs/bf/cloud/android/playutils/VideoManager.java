// Stand-in for the video SDK's media center (its playing service is not rebuilt): the screen
// starts it before playing and stops it when it leaves.
package bf.cloud.android.playutils;

import android.content.Context;

public class VideoManager {

    private static VideoManager sInstance;

    public static synchronized VideoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VideoManager();
        }
        return sInstance;
    }

    /** Nothing to start: no playing service stands behind the stand-in player. */
    public void startMediaCenter() {
    }

    public void stopMediaCenter() {
    }
}
