/*
 * Holds hard-coded int constants grouped into lowercase nested classes (id, layout, drawable,
 * string, color, dimen, style, styleable) in the shape of Android's generated R class, so a lookup
 * reads like ResIds.layout.activity_main. There are no methods; callers read the fields directly.
 * Each int field is static final with a constant initializer, so javac copies its value into every
 * class that reads it: after changing a number here, each caller must be recompiled or it keeps
 * the old value. The value ranges of the classes don't overlap, so a value from one class never
 * equals a value from another.
 */
package com.c.a.resources;

public final class ResIds {
	///////////////////////////////////////////////////////////////////////////
	// id类
	///////////////////////////////////////////////////////////////////////////
	public static final class id{
		/**
		 * No two constants in this class share a value, so all of them can serve as case labels in
		 * one switch; a duplicate would stop such a switch from compiling. Declaration order
		 * doesn't follow numeric order, so sort the values before choosing a new one.
		 */
		public static final int vod_media_controller_live=2131624122;
		/**
		 * icon and webView sit outside the run from 2131624122 to 2131624136, which the other
		 * constants from vod_media_controller_live down to vod_media_controller_vod fill with one
		 * value each.
		 */
		public static final int icon=2131624023;
		public static final int webView=2131624117;
		public static final int play_url=2131624123;
		public static final int play_token=2131624124;
		public static final int change_decode_mode=2131624125;
        public static final int change_live_delay_mode = 2131624126;
		public static final int stop = 2131624127;
        public static final int inc_volume = 2131624128;
        public static final int dec_volume = 2131624129;
        public static final int get_current_volume = 2131624130;
        public static final int get_max_volume = 2131624131;

		public static final int auto_screen = 2131624132;
		public static final int changed_ratio = 2131624133;
		public static final int add_danmaku = 2131624134;
		public static final int p2p_data_show = 2131624135;
		public static final int vod_media_controller_vod = 2131624136;
		
		public static final int local_videos = 2131624090;

		/**
		 * 2131623970+8 is a constant expression folded at compile time to 2131623978, so start is
		 * still a compile-time constant, eight above bottom's 2131623970; no other constant here
		 * uses a value between the two.
		 */
		public static final int start = 2131623970+8;
		/**
		 * Together with url, start_download, delete and local_videos, this constant fills
		 * 2131624086 to 2131624090 with one value each.
		 */
		public static final int token = 2131624087;
		public static final int url = 2131624086;
		public static final int delete = 2131624089;
		public static final int start_download = 2131624088;
		public static final int bottom = 2131623970;

		public static final int definition=2131624279;
		public static final int downloadSize=2131624280;
		public static final int fileSize=2131624281;
		public static final int speed=2131624282;
		
	/**
	 * The indentation changes from here, but these fields are still members of the nested id
	 * class, whose closing brace comes after error_code_textview.
	 */
	public static final int play_button = 2131624696;	
	public static final int seekto=2131624268;
    public static final int stream_drag_pos = 2131624597;
    public static final int stream_send_pos = 2131624598;
	public static final int progressBar = 2131624276;	
	public static final int definition_list =2131624681;
    public static final int mediacontroller_progress=2131624694;
    public static final int full_screen=2131624695;

    public static final int time_current=2131624692;
    public static final int time_duration =2131624693;
    
    /**
     * message_textview through vod_player take the consecutive values 2131624697 to 2131624703,
     * continuing right after play_button's 2131624696.
     */
    public static final int message_textview = 2131624697;
    public static final int brightness_layout = 2131624698;
    public static final int brightness_percent = 2131624699;
    public static final int volume_layout = 2131624700;
    public static final int volume_percent = 2131624701;
    public static final int live_player = 2131624702;
    public static final int vod_player = 2131624703;
    public static final int pause_play_button = 2131624691;
	
    public static final int change_player_type = 2131624264;
    public static final int change_video = 2131624265;
    public static final int pause = 2131624266;
    public static final int resume = 2131624267;
    public static final int video_download = 2131624271;
    public static final int download_current_video = 2131624272;
    public static final int video_name = 2131624278;
    public static final int video_view = 2131624569;
    
    /**
     * With seekto at 2131624268, these complete the run from 2131624264 to 2131624272 that starts
     * at change_player_type.
     */
    public static final int get_cur_position = 2131624269;
    public static final int get_duration = 2131624270;
    public static final int file_size = 2131624587;
    
    /**
     * gcid through verified_ranges, plus file_size, fill 2131624582 to 2131624596 with one value
     * each; stream_drag_pos and stream_send_pos continue that run at 2131624597 and 2131624598.
     */
    public static final int gcid = 2131624582;
    public static final int dl_limit = 2131624583;
    public static final int download_pos = 2131624584;
    public static final int dl_speed = 2131624585;
    public static final int dl_ratio = 2131624586;
    public static final int type = 2131624588;
    public static final int urgent_start = 2131624589;
    public static final int urgent_end = 2131624590;
    public static final int total_dl_limit = 2131624591;
    public static final int total_up_limit = 2131624592;
    public static final int downloaded_ranges = 2131624593;
	public static final int overlap_dl_ranges = 2131624594;
	public static final int uploadable_ranges = 2131624595;
	public static final int verified_ranges = 2131624596;
	
	//全景
	public static final int change_fullsight_control_type = 2131624689;
	public static final int change_fullsight_render_type = 2131624690;
	
    public static final int back_button = 2131624687;
    public static final int head = 2131624686;
    
    public static final int videoTitle = 2131624688;
    
	//弹幕
	public static final int danmaku_view = 2131624319;

    
    /**
     * The four error_ constants take 2131624682 to 2131624685, just after definition_list's
     * 2131624681 and before head at 2131624686.
     */
    public static final int error_backButton = 2131624682;
    public static final int error_play_button = 2131624683;
    public static final int error_message_textview = 2131624684;
    public static final int error_code_textview = 2131624685;

		
	}
	///////////////////////////////////////////////////////////////////////////
	// layout类
	///////////////////////////////////////////////////////////////////////////
	public static final class layout{

		/**
		 * No two layout values are equal. The twelve vp_ layouts hold each value from 2130968792
		 * to 2130968803 once, though they are declared out of order; every other layout lies below
		 * that run, between 2130968608 and 2130968763.
		 */
		public static final int vp_place_holder = 2130968799;
		public static final int vp_video_vod_player = 2130968803;
		public static final int vp_video_live_player = 2130968802;
		public static final int vp_media_controller_potrait_live = 2130968797;
		public static final int vp_media_controller_potrait_vod= 2130968798;
		public static final int vp_media_controller_landscape_live = 2130968795;
		public static final int vp_media_controller_landscape_vod = 2130968796;
		public static final int vp_play_complete = 2130968800;
		public static final int vp_status_controller = 2130968801;
		
		public static final int danmaku_frame = 2130968658;
		public static final int p2p_data_show_frame = 2130968763;
		

		
        public static final int media_center_demo = 2130968753;
        public static final int activity_vod = 2130968640;
        public static final int activity_live = 2130968617;
        public static final int activity_download = 2130968608;
        public static final int activity_local_play = 2130968618;
        
		public static final int activity_main = 2130968620;
		
		public static final int vp_definition_panel = 2130968793;
		public static final int vp_definition_item = 2130968792;

		public static final int vp_error_frame = 2130968794;

		
		public static final int activity_hybrid = 2130968614;
		
		public static final int bf_list_view_layout = 2130968644;

	}
	///////////////////////////////////////////////////////////////////////////
	// drawable类
	///////////////////////////////////////////////////////////////////////////
	public static final class drawable{
		/**
		 * The eighteen vp_ drawables cover 2130837953 to 2130837970 with one value each; vp_pause
		 * at 2130837959 and vp_play at 2130837960 sit inside that run even though they are
		 * declared first.
		 */
		public static final int ic_launcher = 2130837713;
		public static final int vp_pause=2130837959;
		public static final int vp_play=2130837960;
		public static final int btn_big_play=2130837614;
		
		public static final int vp_playprogress_seek_thumb=2130837966;
		public static final int vp_playprogress_seek_thumb_normal=2130837967;
		public static final int vp_playprogress_seek_thumb_press=2130837968;
        public static final int vp_playprogress_seek_drawable=2130837965;
        
        public static final int vp_back = 2130837953;
        public static final int vp_bottom = 2130837954;
        public static final int vp_fullscreen = 2130837955;
        public static final int vp_horizontal_line = 2130837956;
        public static final int vp_loading = 2130837957;
        public static final int vp_logo = 2130837958;
        public static final int vp_play_click = 2130837961;
        public static final int vp_play_complete_bg = 2130837962;
        public static final int vp_play_complete_selector = 2130837963;
        public static final int vp_play_normal = 2130837964;
        public static final int vp_status_loading = 2130837969;
        public static final int vp_top = 2130837970;
        
		/**
		 * The four record_button_ constants take 2130837812 to 2130837815 in declaration order.
		 */
		public static final int record_button_b = 2130837812;
		public static final int record_button_f = 2130837813;
		public static final int record_button_start= 2130837814;
		public static final int record_button_stop = 2130837815;
		
		public static final int ic_share = 2130837719;
		//全景
		public static final int full_sight0 = 2130837691;
		/**
		 * Together with full_sight0 just above, these six constants use 2130837691 to 2130837696
		 * in declaration order.
		 */
		public static final int full_sight1 = 2130837692;
		public static final int full_sight2 = 2130837693;
		public static final int full_sight3 = 2130837694;
		public static final int full_sight_bak= 2130837695;
		public static final int full_sight_bak1= 2130837696;
	}
	///////////////////////////////////////////////////////////////////////////
	// string类
	///////////////////////////////////////////////////////////////////////////
	public static final class string{
		/**
		 * app_name sits far below the four vp_ strings, which take 2131165757 to 2131165760;
		 * vp_volume is declared second but holds the highest of them.
		 */
		public static final int app_name = 2131165329;
		public static final int vp_brightness = 2131165757;
        public static final int vp_volume = 2131165760;
        public static final int vp_clarity = 2131165758;
        public static final int vp_continue_play = 2131165759;

	}
	///////////////////////////////////////////////////////////////////////////
	// color类
	///////////////////////////////////////////////////////////////////////////
	public static final class color{
		/**
		 * The twelve color constants use every value from 2131558544 to 2131558555 once, so that
		 * span has no unused value; vp_black holds the lowest, and declaration order differs from
		 * numeric order.
		 */
		public static final int vp_black= 2131558544;
		public static final int vp_color_text_graywhite = 2131558546;
		public static final int vp_color_text_lightgray= 2131558547;
		public static final int vp_color_text_whitegray= 2131558550;
		public static final int vp_text_default = 2131558555;
		public static final int vp_color_text_tips= 2131558549;

		public static final int vp_color_text_gray = 2131558545;
		public static final int vp_color_text_lightwhite= 2131558548;
		
		public static final int vp_progressbar_seek_color= 2131558554;
		public static final int vp_progressbar_bg_color= 2131558552;
		public static final int vp_progressbar_second_color= 2131558553;	
		
		public static final int vp_definition_bg_color= 2131558551;	
	}
	///////////////////////////////////////////////////////////////////////////
	// dimen类
	///////////////////////////////////////////////////////////////////////////
	public static final class dimen{
		
		/**
		 * The vp_ and video_list_ dimens fill 2131296434 to 2131296450 once each; only
		 * activity_vertical_margin at 2131296334 and activity_horizontal_margin at 2131296281 fall
		 * outside that run.
		 */
		public static final int vp_text_size_small= 2131296447;
		public static final int vp_text_size_middle= 2131296446;
		public static final int vp_text_size_bigger= 2131296444;
		public static final int vp_text_size_tiny= 2131296450;
		public static final int vp_text_size_smallest= 2131296449;
		public static final int vp_text_size_big= 2131296443;
		public static final int vp_text_size_biggest= 2131296445;
		public static final int vp_text_size_smaller= 2131296448;
		
		public static final int vp_player_height= 2131296441;
		public static final int vp_player_fullscreen_width= 2131296439;
		public static final int vp_player_fullsight_width= 2131296440;
		
		public static final int vp_dimen_progressbar= 2131296436;
		public static final int vp_player_time= 2131296442;
		
		public static final int vp_player_definite_width = 2131296438;
		public static final int vp_player_definite_height = 2131296437;

		public static final int video_list_text_size = 2131296434;
		public static final int video_list_title_size = 2131296435;	
		
		
		public static final int activity_vertical_margin = 2131296334;

		public static final int activity_horizontal_margin = 2131296281;
	}
	///////////////////////////////////////////////////////////////////////////
	// style类
	///////////////////////////////////////////////////////////////////////////
	public static final class style{
		/**
		 * The 28 style constants cover every value from 2131361940 to 2131361967 exactly once,
		 * with the first one declared holding the lowest.
		 */
		public static final int BFYun= 2131361940;
		public static final int BFYun_TextAppearance_Tiny= 2131361966;
		public static final int BFYun_TextAppearance_Middle_WhiteGray= 2131361954;
		public static final int BFYun_TextAppearance_Smallest= 2131361963;
		public static final int BFYun_TextAppearance_Big_GrayWhite= 2131361943;
		public static final int BFYun_TextAppearance_Small= 2131361955;
		public static final int BFYun_TextAppearance_Bigger= 2131361946;
		public static final int BFYun_TextAppearance_Bigger_GrayWhite= 2131361947;
		public static final int BFYun_TextAppearance_Middle_LightWhite= 2131361953;
		public static final int BFYun_TextAppearance_Small_GrayWhite= 2131361956;
		public static final int BFYun_TextAppearance_Smaller= 2131361959;
		public static final int BFYun_TextAppearance= 2131361941;
		public static final int BFYun_TextAppearance_Middle_GrayWhite= 2131361952;
		public static final int BFYun_TextAppearance_Big= 2131361942;
		public static final int BFYun_TextAppearance_Smaller_LightGray= 2131361961;
		public static final int BFYun_TextAppearance_Smaller_GrayWhite= 2131361960;
		public static final int BFYun_TextAppearance_Smallest_LightWhite= 2131361965;
		public static final int BFYun_TextAppearance_Tiny_LightGray= 2131361967;
		public static final int BFYun_TextAppearance_Small_WhiteGray= 2131361958;
		public static final int BFYun_TextAppearance_Bigger_WhiteGray= 2131361948;
		public static final int BFYun_TextAppearance_Big_WhiteGray= 2131361945;
		public static final int BFYun_TextAppearance_Smaller_LightWhite= 2131361962;
		public static final int BFYun_TextAppearance_Biggest= 2131361949;
		public static final int BFYun_TextAppearance_Big_LightGray= 2131361944;
		public static final int BFYun_TextAppearance_Small_LightWhite= 2131361957;
		public static final int BFYun_TextAppearance_Biggest_GrayWhite= 2131361950;
		public static final int BFYun_TextAppearance_Smallest_GrayWhite= 2131361964;
		public static final int BFYun_TextAppearance_Middle= 2131361951;
	}
	///////////////////////////////////////////////////////////////////////////
	// styleable类
	///////////////////////////////////////////////////////////////////////////
	public static final class styleable{
		/**
		 * Unlike every other field this is an int array, so it isn't a compile-time constant and
		 * isn't copied into callers; its length is zero, so reading any index throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static final int[] mediaplayer = new int[0];
	}
}
