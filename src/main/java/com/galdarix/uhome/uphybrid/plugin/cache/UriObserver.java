/*
 * Notified with each uri ResourceIndex resolves, before the lookup happens.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

import android.net.Uri;

public interface UriObserver {
    void onUriRequested(Uri uri);
}
