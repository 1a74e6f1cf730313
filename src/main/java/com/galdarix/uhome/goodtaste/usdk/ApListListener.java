package com.galdarix.uhome.goodtaste.usdk;

import java.util.List;

/**
 * Receives the access points a device in setup sees.
 */
public interface ApListListener {
    void onResult(List apList);
}
