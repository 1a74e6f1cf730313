/*
 * Holds the string action codes handed to MobEventUtil as event identifiers, grouped by screen:
 * home, mine and profile info, video, reward, login, and the show feed with its camera, edit and
 * message screens. Each code is a ten-digit decimal string. Within a screen the codes share a
 * leading prefix and the trailing digits count up per event; for example, the video codes run from
 * 1045002001 to 1045002012 and the reward codes continue at 1045002022. Only constants are
 * declared, and nothing is computed.
 */
package com.galdarix.uhome.goodtaste.utils;

public class MobEventCode {

    //首页
    public static final String HOME_PAGE_OPEN = "1045001000";//首页打开次数
    /**
     * The count code and its average-duration code differ only in the last digit, as most
     * open/time pairs here do; the login pair below is the exception.
     */
    public static final String HOME_PAGE_OPEN_TIME = "1045001001";//首页打开平均时长
    /**
     * Starts the 1045002 block that the VIDEO_* and REWARD_* codes continue from 001 upward.
     */
    public static final String HOME_PAGE_OPEN_VIDEO = "1045002000";//视频点击次数
    public static final String HOME_PAGE_OPEN_COOKER_PIC = "1045003000";//“走进JGS都是谁”图片点击次数
    public static final String HOME_PAGE_SUPPORT = "1045004000";//点击支持他“~”次数
    public static final String HOME_PAGE_DIANZAN = "1045005000";//首页每周出品人点赞次数
    public static final String HOME_PAGE_CHUKAPAIMING_TOUXIANG = "1045006000";//首页排名card头像点击次数
    public static final String HOME_PAGE_CHUKAPAIMING_GENGDUO = "1045007000";//首页排名更多点击次数
    public static final String HOME_PAGE_CAIPUTUPIAN = "1045008000";//首页今日推荐图片点击次数
    public static final String HOME_PAGE_CAIPUDIANZAN = "1045009000";//首页今日推荐点赞次数
    public static final String HOME_PAGE_CAIPUCHUKATOUXIANG = "1045010000";//首页今日推荐card点击次数
    public static final String HOME_PAGE_QUANBUCAIPU = "1045011000";//首页猜你喜欢全部菜谱
    public static final String HOME_PAGE_QUANBUCAIPU_PAGE = "1045011001";//全部菜谱界面显示次数
    public static final String HOME_PAGE_QUANBUCAIPU_TIME = "1045011002";//全部菜谱界面平均显示时长
    public static final String HOME_PAGE_SOUSUOKUANG = "1045011003";//搜索框点击次数
    /**
     * Twelve codes, 1045011007 through 1045011018, continuing right after
     * HOME_PAGE_SOUSUOPAGE_TIME (1045011006) even though the array is declared before it. Valid
     * indices are 0 to 11; any other index throws ArrayIndexOutOfBoundsException. The array
     * reference is final, but its elements can still be reassigned.
     */
    public static final String HOME_PAGE_SOUSUOPAGE_KEY[] = {"1045011007", "1045011008", "1045011009", "1045011010", "1045011011",
            "1045011012", "1045011013", "1045011014", "1045011015", "1045011016", "1045011017", "1045011018"};

    public static final String HOME_PAGE_SOUSUOANNIU = "1045011004";//搜索按钮点击次数
    public static final String HOME_PAGE_SOUSUOPAGE = "1045011005";//搜索界面显示次数
    public static final String HOME_PAGE_SOUSUOPAGE_TIME = "1045011006";//搜索界面平均显示时长

    /**
     * Heads the 1045012 range that the MINE_PAGE_* and INFORMATION_PAGE_* codes fill from 001 to
     * 016.
     */
    public static final String HOME_PAGE_GERENZHONGXIN = "1045012000";//个人中心界面次数

    public static final String MINE_PAGE_OPEN = "1045012001";//我的界面打开次数
    public static final String MINE_PAGE_TIME = "1045012002";//我的界面平均显示时长
    public static final String MINE_PAGE_PIC = "1045012003";//头像点击次数
    public static final String MINE_PAGE_COLLECTION = "1045012004";//收藏点击次数
    public static final String MINE_PAGE_FRIEND = "1045012005";//我的好友点击次数
    public static final String MINE_PAGE_MSG = "1045012006";//消息通知点击次数
    public static final String MINE_PAGE_FANS = "1045012007";//粉丝点击次数
    public static final String MINE_PAGE_GUANZHU = "1045012008";//关注点击次数

    /**
     * The information-screen codes continue the mine-screen counter at 009 instead of starting a
     * new prefix.
     */
    public static final String INFORMATION_PAGE_PIC = "1045012009";//信息界面头像点击次数
    public static final String INFORMATION_PAGE_NICKNAME = "1045012010";//信息界面昵称点击次数
    public static final String INFORMATION_PAGE_SEX = "1045012011";//信息界面性别点击次数
    public static final String INFORMATION_PAGE_ADDRESS = "1045012012";//信息界面住址点击次数
    public static final String INFORMATION_PAGE_JIANJIE = "1045012013";//信息界面简介点击次数
    public static final String INFORMATION_PAGE_BIRTHDAY = "1045012014";//信息界面生日点击次数
    public static final String INFORMATION_PAGE_EMIL = "1045012015";//信息界面邮箱点击次数
    public static final String INFORMATION_PAGE_PHONE = "1045012016";//信息界面手机点击次数

    //视频
    public static final String VIDEO_PAGE_NUMBER = "1045002001";//视频界面打开次数
    /**
     * Continues the 1045002 block: the page-open code is 001 and this duration code is 002.
     */
    public static final String VIDEO_PAGE_OPEN_TIME = "1045002002";//视频界面打开平均时长
    public static final String VIDEO_BUTTON_FORWARD = "1045002003";//视频界面转发点击次数
    public static final String VIDEO_PLAY_COUNT = "1045002004";//视频界面播放次数
    public static final String VIDEO_KITCHEN_HEAD = "1045002005";//视频出品人头像点击次数
    public static final String VIDEO_COMMENT_BOX = "1045002006";//视频出品人评论框点击次数
    public static final String VIDEO_GOOD_BUTTON = "1045002007";//视频点赞按钮点击次数
    public static final String VIDEO_REWARD_BUTTON = "1045002008";//视频掌勺按钮点击次数
    public static final String VIDEO_FILM_APPLY = "1045002009";//视频投稿按钮点击次数
    public static final String VIDEO_FIND_ALL_COMMENT = "1045002010";//视频查看全部评论点击次数
    public static final String VIDEO_RELATED_ONE = "1045002011";//第一条相关推荐点击次数
    /**
     * The video series stops at 012, and the reward codes resume at 022, so 013 to 021 are unused
     * in this class.
     */
    public static final String VIDEO_RELATED_TWO = "1045002012";//第二条相关推荐点击次数

    //掌勺
    public static final String REWARD_PAGE_COUNT = "1045002022";//视频界面掌勺打开次数
    public static final String REWARD_PAGE_OPEN_TIME = "1045002023";//视频界面掌勺平均打开时长
    public static final String REWARD_HEAD_ICON = "1045002024";//视频界面掌勺头像点击次数
    /**
     * The four fixed-amount buttons take the consecutive codes 025 to 028 in ascending point
     * order, and the custom amount follows at 029.
     */
    public static final String REWARD_TEN_BUTTON = "1045002025";//视频界面掌勺10分点击次数
    public static final String REWARD_THIRTY_BUTTON = "1045002026";//视频界面掌勺30分点击次数
    public static final String REWARD_FIFTY_BUTTON = "1045002027";//视频界面掌勺50分点击次数
    public static final String REWARD_HUNDRED_BUTTON = "1045002028";//视频界面掌勺100分点击次数
    public static final String REWARD_CUSTON_BUTTON = "1045002029";//视频界面掌勺自定义分点击次数
    public static final String REWARD_OK_BUTTON = "1045002030";//视频界面掌勺OK按钮点击次数

    /**
     * The giving flow continues the same counter from 031 to 034.
     */
    public static final String REWARD_GIVE_OPEN_COUNT = "1045002031";//视频界面死给掌勺点击次数
    public static final String REWARD_GIVE_OPEN_TIME = "1045002032";//视频界面死给掌勺平均打开时长
    public static final String REWARD_GIVE_CLICK_INTEGRAL_COUNT = "1045002033";//视频界面死给掌勺按钮点击次数
    public static final String REWARD_GIVE_CILIK_ABAND = "1045002034";//死给掌勺放弃次数

    //登录界面事件
    public static final String LOGON_PAGE_OPEN = "1000045000";//登录页面打开次数
    /**
     * Login codes step by 1000 from 1000045000 to 1000057000, one step per event, the duration
     * code included. They do not count in the last digits like the other groups.
     */
    public static final String LOGON_PAGE_OPEN_TIME = "1000046000";//登录页面打开平均时长
    public static final String LOGIN_ACCOUNT_EDITTEXT = "1000047000";//登录页面自动填写账号时某条件数量
    public static final String LOGIN_PASSWORD_EDITTEXT = "1000048000";//登录页面密码框点击次数
    public static final String LOGIN_REMBER_PASSWORD = "1000049000";//登录页面记住密码选择次数
    public static final String LOGIN_FORGET_PASSWORD = "1000050000";//登录页面忘记密码选择次数
    public static final String LOGIN_BUTTON_LOGIN = "1000051000";//登录页面登录按钮点击次数
    public static final String LOGIN_BUTTON_REGIS = "1000052000";//登录页面注册按钮点击次数
    public static final String LOGIN_BUTTON_WEIXIN = "1000053000";//登录页面微信登录按钮点击次数
    public static final String LOGIN_BUTTON_QQ = "1000054000";//登录页面QQ登录按钮点击次数
    /**
     * This code and the two that follow count failed login requests rather than taps.
     */
    public static final String LOGIN_QQ_FAIL = "1000055000";//登录页面QQ登录请求失败
    public static final String LOGIN_WEXIN_FAIL = "1000056000";//登录页面微信登录请求失败
    public static final String LOGIN_HAIER_FAIL = "1000057000";//登录页面海尔登录请求失败

    //秀一下icon点击次数
    public static final String SHOWBAR_PAGE_SHOWICON_CLICK = "1046008000";
    //秀一下界面评论按钮icon点击次数
    public static final String SHOWBAR_PAGE_COMMENT_ICON_CLICK = "1046003000";
    //秀一下界面头像点击次数
    public static final String SHOWBAR_PAGE_SHOWUSER_ICON_CLICK = "1046002000";
    //秀一下界面订阅点击次数
    public static final String SHOWBAR_PAGE_SUBSCRIBE_CLICK = "1046004000";
    //秀一下界面分享点击次数
    public static final String SHOWBAR_PAGE_SHARE_CLICK = "1046005000";
    //秀一下界面点赞数点击次数
    public static final String SHOWBAR_PAGE_LIKED_CLICK = "1046006000";
    //秀一下界面评论数点击次数
    public static final String SHOWBAR_PAGE_COMMENT_CLICK = "1046007000";
    //秀一下界面图片被点击次数
    public static final String SHOWBAR_PAGE_PHOTO_CLICK = "1046009000";
    //秀一下界面消息按钮点击次数
    public static final String SHOWBAR_PAGE_MESSAGE_CLICK = "1046010000";
    //秀一下界面打开次数
    public static final String SHOWBAR_PAGE_OPEN = "1046001000";
    //秀一下界面显示时间
    public static final String SHOWBAR_PAGE_OPEN_TIME = "1046001001";

    //消息事件
    public static final String SHOWBARMESSAGE_OPEN = "1046010001";
    /**
     * Extends SHOWBAR_PAGE_MESSAGE_CLICK (1046010000) with 001 for open and 002 for time.
     */
    public static final String SHOWBARMESSAGE_TIME = "1046010002";

    //信息流的拍照录制事件
    public static final String CAMERA_ROLL_OPEN = "1046008001";
    /**
     * The camera, photo-edit and compose codes all extend SHOWBAR_PAGE_SHOWICON_CLICK
     * (1046008000). They number straight through from 001 at CAMERA_ROLL_OPEN to 028 at
     * INFOSPHOTO_REMIND_COUNT, so 029 is the next unused number in this block.
     */
    public static final String CAMERA_ROLL_TIME = "1046008002";
    public static final String CAMERA_ROLL_BUTTON_COUNT = "1046008003";
    public static final String CAMERA_ROLL_PHOTO_CHOSE = "1046008004";

    //拍照录制事件
    public static final String PHOTOGRAPH_OPEN = "1046008005";
    public static final String PHOTOGRAPH_TIME = "1046008006";
    public static final String PHOTOGRAPH_BUTTON = "1046008007";
    public static final String PHOTOGRAPH_CANCEL = "1046008008";
    public static final String PHOTOGRAPH_FLASHLIGHT = "1046008009";
    public static final String PHOTOGRAPH_SELFIE = "1046008010";

    //第二次进入拍照录制界面事件
    public static final String CAMERA_TWO_OPEN = "1046008011";
    /**
     * The second-entry camera codes 011 to 014 sit between the first camera screen (005 to 010)
     * and photo edit (015 to 018).
     */
    public static final String CAMERA_TWO_TIME = "1046008012";
    public static final String CAMERA_TWO_COUNT = "1046008013";
    public static final String CAMERA_TWO_USE = "1046008014";

    //图片编辑界面
    public static final String PHOTOEDIT_OPEN = "1046008015";
    public static final String PHOTOEDIT_TIME = "1046008016";
    public static final String PHOTOEDIT_CLICK_COUNT = "1046008017";
    public static final String PHOTOEDIT_FIX_START_COUNT = "1046008018";

    //二次编辑界面
    public static final String SECPCIAPHOTO_OPEN = "1046008019";
    /**
     * Repeats photo edit's four-event layout (open, time, click count, fix-start count) at 019 to
     * 022.
     */
    public static final String SECPCIAPHOTO_TIME = "1046008020";
    public static final String SECPCIAPHOTO_CLICK_COUNT = "1046008021";
    public static final String SECPCIAPHOTO_FIX_START_COUNT = "1046008022";

    //信息speech界面
    public static final String INFOSPHOTO_OPEN = "1046008023";
    public static final String INFOSPHOTO_TIME = "1046008024";
    public static final String INFOSPHOTO_SEND_BUTTON_COUNT = "1046008025";
    /**
     * A second duration code for this screen, separate from INFOSPHOTO_TIME.
     */
    public static final String INFOSPHOTO_MESSAGE_TIME = "1046008026";
    public static final String INFOSPHOTO_ADDPHOTO_COUNT = "1046008027";
    public static final String INFOSPHOTO_REMIND_COUNT = "1046008028";



}
