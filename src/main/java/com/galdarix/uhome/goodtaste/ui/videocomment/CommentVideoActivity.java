/*
 * Plays one video and shows its details, up to five of its comments and related videos, with a
 * bottom bar to comment, like, send a reward or sign up. Requests go out through
 * VideoCommentActionsCreator, and results come back as store-change events that onRxStoreChanged
 * dispatches by action tag to refresh the shared fields videoData, videoUserInfo, fiveMessageData
 * and videoListByAblumiData. The two list adapters read those lists directly, so each list change
 * is followed by notifyDataSetChanged. Lifecycle methods stop playback on pause, resume it from
 * the saved position on start, and release the player on destroy. Switching to a related video
 * reuses this same screen instead of opening a new one.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bf.cloud.BFMediaPlayerControllerVod;
import bf.cloud.android.playutils.VideoManager;
import bf.cloud.android.playutils.VodPlayer;

import com.a.a.a.a.c;
import com.a.a.a.c_2;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.VideoCommentActionsCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoCommentInfo;
import com.galdarix.uhome.goodtaste.data.models.VideoData;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo;
import com.galdarix.uhome.goodtaste.data.models.req.VideoCommentReq;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.stores.VideoCommentStores;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.goodtaste.ui.login.LoginActivity;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;
import com.galdarix.uhome.goodtaste.utils.NetWorkUtils;
import com.galdarix.uhome.goodtaste.widgets.DialogHelper;
import com.galdarix.uhome.goodtaste.widgets.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommentVideoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView mRightBtn;
    /**
     * Intent extra key under which the launching screen passes the TopCarouselInfo read in
     * onCreate.
     */
    private static final String SER_KEY = "video.info";
    /**
     * Upper limit of comments shown inline; one extra is requested so the code can tell whether
     * more exist.
     */
    private static final int NUMSIZE = 5;//评论显示几条
    /**
     * Send accepts only trimmed text shorter than this, so 139 characters pass and 140 are
     * rejected.
     */
    private static final int CHARMAXNUM = 140; //评论字数
    /**
     * Start index of the subList taken when more than NUMSIZE comments arrive.
     */
    private static final int TEXTEND = 0;
    /**
     * Extra keys used when handing the video or its author to CommentsActivity and
     * GiveRewardActivity.
     */
    public static final String USER_INFO = "UserInfo";
    public static final String VIDEO_INFO = "VideoInfo";
    private TopCarouselInfo videoInfoData;
    private VideoData videoData;
    private UserInfo videoUserInfo;
    private String videoUrl;
    private int version;
    /**
     * The same list instance is handed to MoreAdapter, so it must be cleared and refilled in
     * place, never replaced.
     */
    private List<VideoInfo> videoListByAblumiData = new ArrayList<>();
    private MoreAdapter moreAdapter;
    @butterknife.a_2(a = R.id.tv_check_all_comment)
    TextView tvCheckAllComment;//查看全部评论
    @butterknife.a_2(a = R.id.tv_nomessage_text)
    TextView tvNoComment;//没有评论文字
    @butterknife.a_2(a = R.id.tv_name)
    TextView tvName;//姓名
    @butterknife.a_2(a = R.id.iv_icon)
    RoundedImageView ivIcon;//头像
    @butterknife.a_2(a = R.id.tv_count)
    TextView tvCount;//播放数
    @butterknife.a_2(a = R.id.tv_comment)
    TextView tvComment; //评论
    @butterknife.a_2(a = R.id.ll_video_detail)
    LinearLayout llVideoDetail;
    @butterknife.a_2(a = R.id.lv_more_video)
    CustomLisView lvMoreVideo;
    @butterknife.a_2(a = R.id.lv_comment)
    CustomLisView lvComment;

    //播放video
    @butterknife.a_2(a = R.id.vod_media_controller_vod)
    BFMediaPlayerControllerVod mMediaController;
    VodPlayer mVodPlayer;
    //video标题
    @butterknife.a_2(a = R.id.tv_name_video)
    TextView tvNameVideo;

    @butterknife.a_2(a = R.id.rl_video_comment)
    RelativeLayout rlVideoComment;
    @butterknife.a_2(a = R.id.video_comment_five)
    LinearLayout videoCommentFive;

    VideoCommentActionsCreator mVideoCommentActoinCreator;

    @butterknife.a_2(a = R.id.ll_video_bottom)
    LinearLayout llVideoBottom;
    @butterknife.a_2(a = R.id.iv_share)
    ImageView ivShare;//横屏分享
    @butterknife.a_2(a = R.id.rl_style)
    RelativeLayout rlStyle;
    public MyAdapter myAdapter;
    /**
     * Backing list for MyAdapter, also scanned when a comment is deleted; it holds at most NUMSIZE
     * entries.
     */
    List<VideoCommentInfo> fiveMessageData = new ArrayList<>();//5条评论的数据

    //store
    private VideoCommentStores commentStores;

    //底部
    @butterknife.a_2(a = R.id.et_input_message)
    EditText etInputMessage;//输入框
    @butterknife.a_2(a = R.id.imb_like)
    ImageButton imbLike;//点赞
    @butterknife.a_2(a = R.id.imb_give)
    ImageButton imbGive;//送花
    @butterknife.a_2(a = R.id.imb_sing_up)
    ImageButton imbSingUp;
    //切换布局需要使用
    @butterknife.a_2(a = R.id.tv_message_send)
    TextView tvMessageSend;//发送
    @butterknife.a_2(a = R.id.ll_Im_group)
    LinearLayout llImbGroup; //3个按钮

    private UserStore mUserStore;

    @Override
    public void onRxStoresRegister() {
        // Both stores must be registered before the requests in onCreate and onResume, because
        // getVideoFiveComment and the click handlers read mUserStore.
        commentStores = VideoCommentStores.get(this);
        commentStores.register();
        mUserStore = UserStore.get(this);
        mUserStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        // Mirrors onRxStoresRegister, so store events stop reaching this screen.
        commentStores.unregister();
        mUserStore.unregister();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order of steps matters here. The requests go out first, then the views get their
        // listeners and adapters, then the focus listener is set, and finally the texts are filled
        // and playback starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_message);
        c_2 rxFlux = getApp().getRxFlux();
        DataManager dataManager = getApp().getDataManager();
        //actionCreators
        mVideoCommentActoinCreator = new VideoCommentActionsCreator(this, dataManager, rxFlux.e(), rxFlux.f());
        // The video and its author come from the launch extra; if the extra holds no
        // TopCarouselInfo, both stay null and initData shows the empty placeholders.
        videoInfoData = (TopCarouselInfo) getIntent().getExtras().getSerializable(SER_KEY);
        if (videoInfoData != null) {
            videoData = videoInfoData.getData();
            videoUserInfo = videoInfoData.getUserInfo();
        }
        reqNetWorkData();
        initViews();
        showLayout();
        initData(true);
    }

    private void initViews() {
        // Starts the media service that onDestroy stops again, so the two calls form a pair.
        VideoManager.getInstance(this).startMediaCenter();//开启媒体服务
        // The player is taken from the bound controller view; mediaStart, onPause, onStart and
        // onDestroy all use this reference.
        mVodPlayer = ((VodPlayer) ((BFMediaPlayerControllerVod) findViewById(R.id.vod_media_controller_vod)).getPlayer());
        // 获取Android版本(API level)
        version = Integer.valueOf(android.os.Build.VERSION.SDK);
        // mRightBtn is assigned only in createToolbarView, so the toolbar has to be built before
        // this line runs.
        mRightBtn.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
        tvCheckAllComment.setOnClickListener(this);
        imbLike.setOnClickListener(this);//点击
        imbGive.setOnClickListener(this);//点击
        imbSingUp.setOnClickListener(this);//点击

        etInputMessage.setOnClickListener(this);
        lvMoreVideo.setOnItemClickListener(this);
        etInputMessage.setOnClickListener(this);
        tvMessageSend.setOnClickListener(this);
        llImbGroup.setOnClickListener(this);

        ivShare.setOnClickListener(this);

        // Both adapters read the activity's lists live, so results that arrive before this point
        // still show once the adapters are attached.
        myAdapter = new MyAdapter();
        lvComment.setAdapter(myAdapter);

        moreAdapter = new MoreAdapter(videoListByAblumiData, getApplicationContext());
        lvMoreVideo.setAdapter(moreAdapter);
    }

    //网络请求
    private void reqNetWorkData() {
        // All three requests use the video id, so nothing is requested until a video is known.
        if (videoData != null) {
            getVideoInfo();
            getVideoFiveComment();//5条评论
            getVideoListByAlbumId();//相关视频
        }
    }

    private void openOtherVedio() {
        // initData(true) restarts playback for the newly selected video before its details,
        // comments and related list are requested again.
        initData(true);
        reqNetWorkData();
    }

    //获取5条评论视频
    private void getVideoFiveComment() {
        // Requests NUMSIZE + 1 = 6 comments. If six arrive, the case-1 handler keeps the first
        // five and shows the view-all link; if six or fewer… specifically five or fewer arrive, it
        // keeps them all and hides the link.
        String size = String.valueOf(NUMSIZE + 1);
        String userId = mUserStore.getUserId();
        String videoId = videoData.getId();
        mVideoCommentActoinCreator.videoComment(userId, videoId, size);
        // The list returned here is discarded; the comments are read again when the five_message
        // change event arrives.
        commentStores.getFiveComments();
    }

    //获取相关视频
    private void getVideoListByAlbumId() {
        String albumId = videoData.getAlbumId();
        String videoId = videoData.getId();
        mVideoCommentActoinCreator.videoListByAlbumId(albumId, videoId);
    }

    //获取video detail
    private void getVideoInfo() {
        String videoId = videoData.getId();
        // Shows the locally known reply count right away; the fresh detail replaces it when the
        // video_info event triggers initData(false).
        mVideoCommentActoinCreator.videoInfo(videoId);
        if (videoData != null) {
            int replyNumber = videoData.getReplyNumber();
            tvCheckAllComment.setText(getString(R.string.find_msg, replyNumber));
        }
    }

    /**
     * isInit controls only whether playback restarts. onCreate and a related-video switch pass
     * true, while a detail refresh passes false so the video playing is not interrupted.
     */
    private void initData(boolean isInit) {
        if (videoData != null) {
            tvNameVideo.setText(videoData.getName());//video tvmName
            int replyNumber = videoData.getReplyNumber();
            tvCheckAllComment.setText(getString(R.string.find_msg, replyNumber));
            setToolbarTitle(videoData.getName());
            videoUrl = videoData.getVideoUrl();
            if (isInit) {
                mediaStart(videoUrl, videoData.getId());
            }
            String playNum = String.valueOf(videoData.getPlayNum());
            tvCount.setText(playNum + (getResources().getString(R.string.video_play_text)));//video播放数
            tvComment.setText(videoData.getRemark());//签名
        } else {
            setToolbarTitle("");
            ivIcon.setBackground(getResources().getDrawable(R.drawable.test_pic_user));
            tvName.setText("");//姓名
            tvCount.setText("");//video播放数
            tvComment.setText("");//签名
            tvNameVideo.setText("");
        }

        if (videoUserInfo != null) {
            ImageDownLoader.get(this).display(videoUserInfo.getAvater(), R.drawable.test_pic_user, ivIcon);
            tvName.setText(getResources().getString(R.string.video_comment_name) + videoUserInfo.getNickName());//姓名
        } else {
            // With no author, an empty URL is passed so the loader shows only the default avatar
            // drawable.
            ImageDownLoader.get(this).display("", R.drawable.test_pic_user, ivIcon);
            tvName.setText("");//姓名
        }
    }

    private void mediaStart(final String videoUrl, final String videoId) {
        // Below API 16 only an error toast is shown and nothing is played or counted.
        if (version < 16) {//兼容低版本的android版本
            showToast(getResources().getString(R.string.play_error));
        } else {
            HaierLoger.i("TAG", videoUrl + "地址");
            if (videoUrl != null) {
                // Playback is deferred by 100 ms on a new Handler. Each run stops the current
                // stream before setting the new source, so switching videos replaces the old
                // stream instead of overlapping it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVodPlayer.stop();
                        mVodPlayer.setDataSource(videoUrl);
                        mVodPlayer.start();
                    }
                }, 100);
                //播放一次记一次数
                mVideoCommentActoinCreator.playVideo(videoId);
            }
            MobEventUtil.onEvent(this, "1045002004");
        }
    }

    @Override
    public void onBackPressed() {
        // When the comment box has focus, the first back press only clears and unfocuses it;
        // losing focus then brings back the three-button group through the listener in showLayout.
        if (etInputMessage.isFocused()) {
            etInputMessage.setText("");
            etInputMessage.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A fresh dialog helper is built for every click, even for buttons that never show a
        // dialog.
        DialogHelper dialogHelper = new DialogHelper(this);
        switch (id) {
            case R.id.iv_share://分享
                MobEventUtil.onEvent(this, "1045002003");
                // Each action that goes to the network checks connectivity first and returns early
                // with a toast; the analytics event above it has already been logged by then.
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                if (videoData != null) {
                    String videoUrl = videoData.getShareUrl();
                    dialogHelper.showDialogShareVideoHorizontal(videoData.getName(), videoData.getRemark(), videoUrl);
                }
                break;
            case R.id.iv_icon:
                MobEventUtil.onEvent(this, "1045002005");
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                if (videoUserInfo != null) {
                    String idTo = videoUserInfo.getUserId();
                    // Opens the author's profile page in WebActivity, with a URL built from the
                    // author's id and the current user's id.
                    String url = H5HybirdUrl.instance().getCookerPersonalH5Url(idTo, mUserStore.getUserId());
                    startWebView(url, getString(R.string.chef_page_title), false);
                }
                break;
            case R.id.tv_check_all_comment:
                MobEventUtil.onEvent(this, "1045002010");
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                loginAllComment();//全部消息
                break;
            case R.id.et_input_message://edittext开始编辑
                MobEventUtil.onEvent(this, "1045002006");
                break;
            case R.id.tv_message_send://发送
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                String message = etInputMessage.getText().toString().trim();
                int length = message.length();


                // Sending needs a login token. Without one the user is sent to LoginActivity and
                // the typed text is kept. With a token, text that is short enough is passed to
                // sendComment and the box is cleared.
                String accessToken1 = mUserStore.getAccessToken();
                if (TextUtils.isEmpty(accessToken1)) {
                    goLogin(accessToken1);
                } else {
                    if (length < CHARMAXNUM) {
                        sendComment(message);
                        etInputMessage.setText("");
                    } else {
                        showToast(R.string.message_length_max);
                    }
                }
                break;
            case R.id.imb_like://点赞
                MobEventUtil.onEvent(this, "1045002007");
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                // The like is sent once. The button then shows the liked drawable and its listener
                // is removed, so it stays inert for the rest of this activity's life.
                if (videoData != null && mUserStore != null) {
                    String videoId = videoData.getId();
                    mVideoCommentActoinCreator.postLike(mUserStore.getUserId(), videoId);//点赞
                    imbLike.setBackgroundResource(R.drawable.btn_liked);
                    imbLike.setOnClickListener(null);
                }
                break;
            case R.id.imb_give://送花
                MobEventUtil.onEvent(this, "1045002008");
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                //未登陆跳转到登陆
                String accessToken2 = mUserStore.getAccessToken();
                if (TextUtils.isEmpty(accessToken2)) {
                    goLogin(accessToken2);
                } else {
                    // A logged-in user can open GiveRewardActivity only when the video's author is
                    // known.
                    if (videoUserInfo != null) {
                        goGiveReward();
                    }
                }
                break;

            case R.id.imb_sing_up://想去
                MobEventUtil.onEvent(this, "1045002009");
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                //未登陆跳转到登陆
                String accessToken3 = mUserStore.getAccessToken();
                if (TextUtils.isEmpty(accessToken3)) {
                    goLogin(accessToken3);
                } else {
                    goSingUp();
                }
                break;
            // The toolbar share requires login, while the landscape iv_share button above does
            // not; the two use different share dialogs.
            case R.id.toolbar_right_btn://分享
                MobEventUtil.onEvent(this, "1045002003");
                if (!NetWorkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.net_no);
                    return;
                }
                //未登陆跳转到登陆
                String accessToken = mUserStore.getAccessToken();
                if (TextUtils.isEmpty(accessToken)) {
                    goLogin(accessToken);
                } else {
                    if (videoData != null) {
                        upleftShaer(dialogHelper);
                    }
                }
                break;
            default:
                break;
        }
    }

    //切换布局
    private void showLayout() {
        // Swaps the bottom bar: while the input has focus, only the send button shows, and without
        // focus, the three action buttons show. Gaining focus also toggles the soft keyboard.
        etInputMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    tvMessageSend.setVisibility(View.GONE);
                    llImbGroup.setVisibility(View.VISIBLE);
                } else {
                    tvMessageSend.setVisibility(View.VISIBLE);
                    llImbGroup.setVisibility(View.GONE);
                    toggleSoftInput(CommentVideoActivity.this);//弹出键盘
                }
            }
        });
    }

    //切换键盘
    public void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles rather than forces the keyboard open, so the same method is used
        // both to open it here and to close it after a comment is posted.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 200);
    }

    //发送评论
    private void sendComment(String sentString) {
        // The comment is addressed to the video's author; if the video or its author is unknown,
        // nothing is sent and no toast appears.
        if (videoUserInfo != null && videoData != null) {
            String userId = videoUserInfo.getUserId();
            String videoId = videoData.getId();
            if (!TextUtils.isEmpty(sentString)) {
                VideoCommentReq req = new VideoCommentReq();
                req.setVideoId(videoId);
                req.setContent(sentString);
                req.setToUser(userId);
                req.setFromUser(mUserStore.getUserId());
                mVideoCommentActoinCreator.commentVideo(req);
            } else {
                showToast(getResources().getString(R.string.message_empty));
            }
        }
    }

    private void upleftShaer(DialogHelper dialogHelper) {
        String videoUrl;
        if (videoData != null) {
            videoUrl = videoData.getShareUrl();
            dialogHelper.showDialogShareVedio(videoData.getName().toString(), videoData.getRemark(), videoUrl);
        }
    }

    //前往签到
    private void goSingUp() {
        // Signing up opens a web page built from the current user's id; the third argument hides
        // sharing in WebActivity.
        String url = H5HybirdUrl.instance().getSignUpH5Url(mUserStore.getUserId());
        startWebView(url, getResources().getString(R.string.sing_up), false);
    }

    //送花
    private void goGiveReward() {
        Intent intent = new Intent(this, GiveRewardActivity.class);
        intent.putExtra(VIDEO_INFO, videoUserInfo);
        startActivity(intent);
    }

    private void goLogin(String accessToken) {
        // Only the empty token is logged; LoginActivity is started without extras.
        HaierLoger.i("TAG", accessToken);
        startActivity(new Intent(this, LoginActivity.class));
    }

    //跳转到全部评论页面
    private void loginAllComment() {
        Intent intent = new Intent(this, CommentsActivity.class);
        Bundle bundle = new Bundle();
        // CommentsActivity receives the current video and its author under VIDEO_INFO and
        // USER_INFO.
        bundle.putSerializable(VIDEO_INFO, videoData);
        bundle.putSerializable(USER_INFO, videoUserInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected View createToolbarView(LayoutInflater inflater, ViewGroup container) {
        // This is the only place mRightBtn is assigned, so initViews depends on the toolbar being
        // created first.
        View view = super.createToolbarView(inflater, container);
        TextView mLeftBtn = (TextView) view.findViewById(R.id.toolbar_left_btn);
        //单价视频分享
        mRightBtn = (TextView) view.findViewById(R.id.toolbar_right_btn);
        mLeftBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_icon, 0, 0, 0);
        mRightBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_share, 0);
        return view;
    }

    private void startWebView(String url, String title, boolean isShare) {
        Intent intent = new Intent().setClass(this, WebActivity.class);
        // The extra keys "url", "title" and "is_Show_hare" are the names WebActivity reads;
        // isShare is passed under the last one.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("is_Show_hare", isShare);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        MobEventUtil.onEvent(this, "1045002001");
        MobEventUtil.onResume(this);
        // Fetches the detail and the five comments again every time the screen returns to the
        // foreground, on top of the requests made in onCreate.
        if (videoData != null) {
            getVideoInfo();
            getVideoFiveComment();
        }
        super.onResume();
    }

    //切换布局
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation is read from the current resources rather than newConfig. Landscape
        // hides everything except the player and the share icon; portrait restores the sections.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideToolbar();
            videoCommentFive.setVisibility(View.GONE);//五条评论隐藏
            llVideoDetail.setVisibility(View.GONE);//更多视频
            llVideoBottom.setVisibility(View.GONE);//底部布局隐藏

            rlVideoComment.setVisibility(View.GONE);//style评论
            ivShare.setVisibility(View.VISIBLE);//style分享
            rlStyle.setVisibility(View.GONE);//style布局
        } else {
            showToolbar();
            videoCommentFive.setVisibility(View.VISIBLE);//五条评论显示
            // The related-video section comes back only if the list has items, matching the
            // visibility set in the case-3 handler.
            if (videoListByAblumiData.size() > 0) {
                llVideoDetail.setVisibility(View.VISIBLE);//更多视频
            }
            llVideoBottom.setVisibility(View.VISIBLE);//底部布局显示
            rlVideoComment.setVisibility(View.VISIBLE);//评论

            ivShare.setVisibility(View.GONE);//分享
            rlStyle.setVisibility(View.VISIBLE);//style评论
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Holds the playback position saved in onPause. A value of -1 means there is nothing to
     * resume, so the first onStart does not seek.
     */
    long mHistory = -1;

    @Override
    protected void onPause() {
        MobEventUtil.onPause(this);
        // The position is read synchronously before the stop is posted, so it records where
        // playback actually was.
        mHistory = mVodPlayer.getCurrentPosition();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mVodPlayer.stop();
            }
        });
        super.onPause();
    }

    @Override
    protected void onStart() {
        // After 100 ms, a saved position such as 42000 restarts the player at that point, and
        // mHistory is reset to -1 so a later start does not seek again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHistory > 0) {
                    mVodPlayer.start((int) mHistory);
                    mHistory = -1;
                }
            }
        }, 100);
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // finalize is declared to throw Throwable, so this block has to catch Throwable.
        // stopMediaCenter below runs even if releasing fails.
        try {
            if (mVodPlayer != null) {
                mVodPlayer.release();
            }
            mMediaController.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        VideoManager.getInstance(this).stopMediaCenter();
        super.onDestroy();
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b change) {
        // change.a() is matched against the store name and change.b().a() against action tags;
        // each tag is first mapped to a judge code, which then selects the update.
        String eventType = change.a();
        String changeString = change.b().a();


        int judge = -1;
        switch (eventType) {
            case "VideoCommentStores":
                switch (changeString) {
                    case "like"://点赞
                        judge = 0;
                        break;
                    case "five_message"://五条评论信息
                        judge = 1;
                        break;
                    case "video_info"://video info
                        judge = 2;
                        break;
                    case "video_list_by_albumid"://视频列表
                        judge = 3;
                        break;
                    case "ommentvideo"://评论视频
                        judge = 4;
                        break;
                    case "dele_video_item2"://删除五条评论的其中之一
                        judge = 5;
                        break;
                    default:
                        break;
                }
                switch (judge) {
                    case 0://点赞
                        // Asks the store for the updated like data after the like request
                        // completes.
                        commentStores.getLikedata();//点赞后更新喜欢数
                        break;
                    case 5://删除五条评论中的其中之一
                        if (videoData != null) {
                            // A deleted comment lowers the shown reply count by one, for example
                            // from 12 to 11, before the local list is searched.
                            videoData.setReplyNumber(videoData.getReplyNumber() - 1);
                            tvCheckAllComment.setText(getString(R.string.find_msg, videoData.getReplyNumber()));
                        }
                        String deleteCommentId2 = commentStores.getDeleteCommentId2();
                        // The loop removes the first comment whose id matches the deleted one and
                        // then stops. If the inline list is empty afterwards, six comments are
                        // requested again to refill it.
                        Iterator<VideoCommentInfo> iterator = fiveMessageData.iterator();
                        while (iterator.hasNext()) {
                            VideoCommentInfo videoDateMessage = iterator.next();
                            if (videoDateMessage != null && videoDateMessage.getData() != null) {
                                boolean equals = videoDateMessage.getData().getId().equals(deleteCommentId2);
                                if (equals) {
                                    iterator.remove();
                                    showCheckAllComment(fiveMessageData);
                                    myAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        if (fiveMessageData.size() == 0) {
                            getVideoFiveComment();
                        }
                        break;
                    case 3:
                        // The shared list is cleared and refilled in place because moreAdapter
                        // holds this same instance; an empty result hides the section.
                        videoListByAblumiData.clear();
                        if (commentStores.getVideolistbyalbumid() != null && commentStores.getVideolistbyalbumid().size() > 0) {
                            videoListByAblumiData.addAll(commentStores.getVideolistbyalbumid());
                            llVideoDetail.setVisibility(View.VISIBLE);
                        } else {
                            llVideoDetail.setVisibility(View.GONE);
                        }
                        moreAdapter.notifyDataSetChanged();
                        break;
                    case 2://videoInfo接口:获取video详情
                        VideoInfo videoInfo = commentStores.getVideoInfo();
                        // The fetched detail replaces the current video and author.
                        // initData(false) then refreshes the texts without restarting playback; a
                        // null detail blanks the screen.
                        if (videoInfo != null) {
                            videoData = videoInfo.getData();
                            videoUserInfo = videoInfo.getUserInfo();
                        } else {
                            videoData = null;
                            videoUserInfo = null;
                        }
                        initData(false);
                        break;
                    case 1://获取五条评论
                        List<VideoCommentInfo> videoCommentInfos = commentStores.getFiveComments();
                        videoCommentFive.setVisibility(View.VISIBLE);
                        fiveMessageData.clear();
                        // An empty result shows the no-comment text and hides the view-all link.
                        // Otherwise the link's visibility is decided from the full count received,
                        // before it is cut down to NUMSIZE.
                        if (videoCommentInfos == null || videoCommentInfos.size() == 0) {
                            tvNoComment.setVisibility(View.VISIBLE);
                            tvCheckAllComment.setVisibility(View.GONE);
                        } else {
                            showCheckAllComment(videoCommentInfos);
                            if (videoCommentInfos.size() > NUMSIZE) {
                                fiveMessageData.addAll(videoCommentInfos.subList(TEXTEND, NUMSIZE));
                            } else {
                                fiveMessageData.addAll(videoCommentInfos);
                            }
                            tvNoComment.setVisibility(View.GONE);
                        }
                        myAdapter.notifyDataSetChanged();
                        break;
                    case 4://commentVideo接口:发表评论
                        // Toggles the keyboard closed after a successful post, then adds one to
                        // the reply count and reloads the inline comments so the new one appears.
                        toggleSoftInput(this);//关闭键盘
                        if (videoData != null) {
                            videoData.setReplyNumber(videoData.getReplyNumber() + 1);
                            tvCheckAllComment.setText(getString(R.string.find_msg, videoData.getReplyNumber()));
                        }
                        getVideoFiveComment();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    private void showCheckAllComment(List videoCommentInfos) {
        // The view-all link shows only when more than NUMSIZE items are passed: six shows it, five
        // hides it.
        if (videoCommentInfos.size() <= NUMSIZE) {
            tvCheckAllComment.setVisibility(View.GONE);
        } else {
            tvCheckAllComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRxError(c error) {
        // Only failures tagged for the inline comments or the related videos are handled; each
        // hides its section and shows the message built by ErrorHandler.
        String msg = error.c().a();
        switch (msg) {
            case "five_message"://5条评论异常
                videoCommentFive.setVisibility(View.GONE);

                showToast(ErrorHandler.handelError(error.d(), this));
                break;
            case "video_list_by_albumid"://相关视频失败
                llVideoDetail.setVisibility(View.GONE);

                showToast(ErrorHandler.handelError(error.d(), this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a related video loads it into this same screen: the current video and author are
        // replaced, and openOtherVedio restarts playback and refetches everything.
        VideoInfo videoInfo = videoListByAblumiData.get(position);
        if (videoInfo != null) {
            videoData = videoInfo.getData();
            videoUserInfo = videoInfo.getUserInfo();
        } else {
            videoData = null;
            videoUserInfo = null;
        }
        openOtherVedio();
        // Only the first two positions log an event; taps on other rows only switch the video.
        switch (position) {
            case 0:
                MobEventUtil.onEvent(this, "1045002011");
                break;
            case 1:
                MobEventUtil.onEvent(this, "1045002012");
                break;
        }
    }

    /**
     * Renders fiveMessageData inline, so its count can never be more than NUMSIZE.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fiveMessageData.size();
        }

        @Override
        public Object getItem(int position) {
            return fiveMessageData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The item is read from fiveMessageData at bind time, so the adapter shows the list as
            // it was at the last notifyDataSetChanged.
            final VideoCommentInfo videoDateMessage = fiveMessageData.get(position);
            final UserInfo userInfo = videoDateMessage.getCreaterUserInfo();
            VideoCommentInfo.Data data = videoDateMessage.getData();
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(CommentVideoActivity.this.getApplicationContext(),
                        R.layout.item_comments_listview, null);
                holder.userImage = ((ImageView) convertView.findViewById(R.id.iv_user_image));//头像
                holder.userDate = ((TextView) convertView.findViewById(R.id.tv_report_date));//发布日期
                holder.userName = ((TextView) convertView.findViewById(R.id.tv_user_name));//昵称
                holder.userMessage = ((TextView) convertView.findViewById(R.id.tv_report_message));//评论消息
                holder.userDele = ((TextView) convertView.findViewById(R.id.tv_user_delete));//删除
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The delete action shows only when the comment's data marks it as deletable.
            if (data != null && data.isDelete()) {
                holder.userDele.setVisibility(View.VISIBLE);//显示删除
            } else {
                holder.userDele.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a recycled row always deletes the
            // position it currently shows.
            holder.userDele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(position);
                }
            });

            if (userInfo != null) {
                holder.userName.setText(userInfo.getNickName());//姓名
                ImageDownLoader.get(getApplicationContext()).display(userInfo.getAvater(),
                        R.drawable.test_pic_user, holder.userImage);
            } else {
                holder.userName.setText("");//姓名
                ImageDownLoader.get(getApplicationContext()).display("",
                        R.drawable.test_pic_user, holder.userImage);
            }
            if (data != null) {
                holder.userDate.setText(data.getCreateTimeStr());//时间
                holder.userMessage.setText(data.getContent());//消息
            } else {
                holder.userDate.setVisibility(View.GONE);
                holder.userMessage.setVisibility(View.GONE);
            }


            return convertView;
        }
    }

    //删除5条评论中的一条
    final void deleteDialog(final int position) {
        // Confirming deletion sends the comment id, the video id and the comment author's id; the
        // list is updated only once the dele_video_item2 event arrives.
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showDialog2(
                getString(R.string.message_dialog_title),
                getString(R.string.delete_dialog_video),
                getString(R.string.cancel_btn),
                getString(R.string.delete_btn),
                //删除点击事件
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entries are read when the button is tapped, not when the dialog
                        // opens, so the position must still point at the same comment.
                        UserInfo createrUserInfo = fiveMessageData.get(position).getCreaterUserInfo();
                        String toUserId = createrUserInfo != null ? createrUserInfo.getUserId() : null;
                        String commentId = fiveMessageData.get(position).getData().getId();
                        String videoId = fiveMessageData.get(position).getData().getVideoId();
                        mVideoCommentActoinCreator.deleteVideoComment2(commentId, videoId, toUserId);
                    }
                });
    }


    /**
     * Caches one comment row's child views in the row's tag, so getView avoids repeated
     * findViewById calls.
     */
    class ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView userMessage;
        TextView userDate;
        TextView userDele;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only up and move events while a non-web EditText has focus are checked. The touch's
        // screen y is converted into the field's parent coordinates, and the keyboard is hidden if
        // it falls above or below the field.
        View v = getCurrentFocus();

        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            // For example, with the field's top at 100 in its parent, its screen top at 1800 and a
            // touch at raw y 1500, y is 1500 + 100 - 1800 = -200, which is above the top, so the
            // keyboard hides.
            float x = ev.getRawX() + v.getLeft() - l[0];
            float y = ev.getRawY() + v.getTop() - l[1];
            if (y < v.getTop() || y > v.getBottom()) {
                hideKeyboard(this);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    public static void hideKeyboard(Activity activity) {
        // Hiding needs the decor view's window token, so the call is skipped if the activity, its
        // window or its decor view is null.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }
}
