// Stand-in for the video SDK's on-demand player (a renderer is not rebuilt): it takes the data
// source and reports its position, which moves with the clock while it plays.
package bf.cloud.android.playutils;

import android.os.SystemClock;

public class VodPlayer {

    private String mDataSource;
    private long mPosition;
    /** When play began (uptime), -1 while not playing. */
    private long mPlayingSince = -1;

    public void setDataSource(String url) {
        mDataSource = url;
        mPosition = 0;
    }

    /** Plays the source from the current position. */
    public void start() {
        if (mDataSource != null && mPlayingSince < 0) {
            mPlayingSince = SystemClock.uptimeMillis();
        }
    }

    /** Plays the source from the given position, in ms. */
    public void start(int position) {
        mPlayingSince = -1;
        mPosition = position;
        start();
    }

    /** Stops; the next start plays from the beginning. */
    public void stop() {
        mPlayingSince = -1;
        mPosition = 0;
    }

    public long getCurrentPosition() {
        return mPlayingSince < 0 ? mPosition : mPosition + SystemClock.uptimeMillis() - mPlayingSince;
    }

    public void release() {
        stop();
        mDataSource = null;
    }
}
