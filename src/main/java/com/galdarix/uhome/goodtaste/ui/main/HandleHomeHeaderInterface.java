/*
 * Callbacks for home header actions, taking a carousel item, a name, a video id, or a subscription
 * pair.
 */
package com.galdarix.uhome.goodtaste.ui.main;

import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;

public interface HandleHomeHeaderInterface {

    public void onVideoMainPage(TopCarouselInfo carouselInfo);

    public void onCookerMainPage(String name);

    public void onVideoPraise(String videoid);

    public void onSubscribeUser(String mid, String stype);

}
