// Stand-in for the umeng share SDK's UMImage (obfuscated name in the code): the image of a share,
// which the share chooser of the ShareAction stand-in does not carry.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class j {

    public j(Context context, Bitmap bitmap) {
    }
}
