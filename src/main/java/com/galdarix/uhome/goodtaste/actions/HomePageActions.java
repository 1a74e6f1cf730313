/*
 * Declares the home page's requests as an interface: each void method starts one operation, such
 * as refreshing the carousel, dish, rank or video lists, subscribing to a cooker, or praising a
 * dish or video. Since every method returns void, no result comes back through these calls. The
 * string constants sit beside them as distinct keys, one value per constant, which code can use to
 * tell these operations apart.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface HomePageActions {

	public static final String ID_GET_ALL_FOCUS_USER = "id_get_all_focus_user";
	public static final String ID_DEFINE_SUB = "home_define_sub";
	public static final String ID_CAROUSEL_REFRESH = "home_carousel_refresh";
	public static final String ID_DISH_REFRESH = "home_dish_refresh";
	public static final String ID_DISH_LOCAL_REFRESH = "home_dish_local_refresh";
	public static final String ID_DISH_MORE_REFRESH = "home_more_dish_refresh"; 
	public static final String ID_RANK_REFRESH = "home_rank_refresh";
	public static final String ID_VIDEO_REFRESH = "home_video_refresh";
	public static final String ID_COOKER_SUBSCRIBE = "home_cooker_subscribe";
	public static final String ID_COOKER_UNSUBSCRIBE = "home_cooker_unsubscribe";
	public static final String ID_DISH_PRAISE = "home_dish_praise";
	public static final String ID_VEDIO_PRAISE = "home_video_praise";
	public static final String ID_SHOWBAR_LOCAL_FAIL_SHOW = "id_showbar_local_fail_show";
	public void homeCarouselRefresh(String userID, String position);
	/**
	 * The three dish refreshes take the same parameters (drawer number, map number, user ID) and
	 * differ only in their names.
	 */
	public void homeDishRefresh(int drawerNum, int mapNum, String userID);
	public void homeDishLocalRefresh(int drawerNum, int mapNum, String userID);
	public void homeMoreDishRefresh(int drawerNum, int mapNum, String userID);
	public void homeRankRefresh();
	public void homeVideoRefresh(String userID, String position);
	public void homeCookerSubscribe(String userID, String cookerID);
	public void homeCookerUnSubscribe(String userID, String cookerID);
	public void homeDishPraise(String userID, String dishID);
	public void homeVideoPraise(String userID, String videoID);
	public void homeIsSubscribe(String userID, String cookerID);

	public void getAllFocusUser(String userId);
	public void getShowBarLocalFailDatas(String shareId);
}
