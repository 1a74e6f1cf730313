// Stand-in for the video SDK's player view with its controls (a renderer is not rebuilt): a dark
// area holding the on-demand player, which keeps the source and the position.
package bf.cloud;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import bf.cloud.android.playutils.VodPlayer;

public class BFMediaPlayerControllerVod extends FrameLayout {

    private final VodPlayer mPlayer = new VodPlayer();

    public BFMediaPlayerControllerVod(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public VodPlayer getPlayer() {
        return mPlayer;
    }

    /** Releases the player; the screen calls it when it is destroyed. */
    @Override
    public void finalize() {
        mPlayer.release();
    }
}
