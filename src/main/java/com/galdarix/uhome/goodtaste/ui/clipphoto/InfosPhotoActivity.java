/*
 * Runs the screen for composing a photo post: the user picks images from an album picker, attaches
 * a message and optional reminder users, then sends. The chosen local image paths live in
 * deletePath, which drives the grid, the send button's look and the upload. Each path arrives one
 * at a time through onNewIntent after the picked set is passed on to PhotoEditActivity. Sending
 * saves a pending local copy, then uploads the images strictly one after another: numSIZE indexes
 * the current image, count holds retry counts per image, and uploadPhotoList gathers the results.
 * When every image is uploaded the message is posted, and store events then close the screen.
 */
package com.galdarix.uhome.goodtaste.ui.clipphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.a.c;
import com.a.a.a.c_2;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.PhotoActionCreator;
import com.galdarix.uhome.goodtaste.actions.ShowBarActionCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.source.remote.services.H5HybirdUrl;
import com.galdarix.uhome.goodtaste.stores.PhotoStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.WebActivity;
import com.galdarix.uhome.goodtaste.ui.remind.RemindActivity;
import com.galdarix.uhome.goodtaste.utils.DateUtil;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;
import com.galdarix.uhome.goodtaste.widgets.DialogHelper;
import com.wq.photo.c.e;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InfosPhotoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "InfosPhotoActivity";
    /**
     * Request code for RemindActivity, checked again in onActivityResult to read back the chosen
     * users.
     */
    private static final int RESULT = 200;
    private static final String FOLLOW_LIST_KEY = "FOLLOW";
    private static final String SER_KEY = "ser_key";
    private static final int PHOTO_SCALE = 80; //图片压缩比例
    /**
     * Used three ways: as the retry limit per image, as the picker's images per row, and squared
     * (9) as the most images a post can hold.
     */
    private static final int SIZE_COUNT = 3; //失败重复次数

    private static final String PATH = "path";
    private static final int STR_ONE = 1;
    private static final int STR_FOUR = 4;
    private static final int STR_ZERO = 0;

    private GridView mGridView;
    /*行内容*/
    private EditText mMessage;
    /*是否有提醒显示区域*/
    private LinearLayout mLlSpecial;
    /*更多*/
    private ImageView mMoreGo;
    /*头像*/
    private ImageView mMoreImage;
    /*发送按钮*/
    private TextView mRightBtn;
    /*显示提醒图片*/
    private ImageView mRemind;
    GridAdapter adapter; //适配器
    /**
     * Last batch of paths returned by the album picker; it is forwarded to PhotoEditActivity and
     * not read anywhere else.
     */
    private ArrayList<String> paths;

    /**
     * Users chosen in RemindActivity; replaced wholesale each time that screen returns, never
     * merged.
     */
    private ArrayList<UserInfo> resultlist = new ArrayList<>();//返回值
    /**
     * Upload results in arrival order; once its size equals deletePath's size, the post is sent.
     */
    private List<PhotoInfo> uploadPhotoList = new ArrayList<>(); //上传图片返回值集合
    /**
     * Local paths of the images chosen for this post, in grid order after the add tile; capped at
     * 9 by the picker limit and the grid.
     */
    List<String> deletePath = new ArrayList<>();
    /**
     * Encoded form of the image about to be uploaded; it is overwritten before each upload and set
     * to empty when the file cannot be decoded.
     */
    String fromUtftoBase64 = "";
    private PhotoInfo upLoadPhoto;
    private PhotoActionCreator photoActionCreator;
    private PhotoStore mPhotoStore;
    UserStore userStore;

    /**
     * Index into deletePath of the image currently uploading; it advances only on a successful
     * upload.
     */
    int numSIZE = 0;
    /**
     * Retry counters, one per image, created as all zeros when sending starts.
     */
    int[] count;
    private ShowBarActionCreator mShowBarActionCreator;
    /**
     * Pending local record of the post, saved before uploading and marked successful once the
     * server returns an id.
     */
    private ShowBarItemInfo info;
    /**
     * Millisecond timestamp that serves as the local record's id and send time; it is passed again
     * to updataShowId so the local record can be matched to the server id.
     */
    private long createTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_photo);
        //获取接口
        c_2 rxFlux = getApp().getRxFlux();
        DataManager dataManager = getApp().getDataManager();
        photoActionCreator = new PhotoActionCreator(this, dataManager, rxFlux.e(), rxFlux.f());
        mShowBarActionCreator = new ShowBarActionCreator(this, dataManager, rxFlux.e(), rxFlux.f());
        // initView must run before initData, because initData attaches the click listener to
        // mGridView, which initView creates.
        hideToolbar();
        initView();
        initData();

        MobEventUtil.onEvent(this, "1046008023");
    }

    /* the layout has its own bar with the back and send buttons: no toolbar to shadow their ids */
    @Override
    protected View createToolbarView(LayoutInflater inflater, ViewGroup root) {
        return root;
    }

    /**
     * 动态修改发送按钮的背景
     */
    final void showSendButton() {
        // Green-lit send button only when at least one image is chosen; called after each add and
        // after deletes below 9.
        if (deletePath.size() > 0) {
            mRightBtn.setBackgroundResource(R.drawable.btn_fb);
        } else {
            mRightBtn.setBackgroundResource(R.drawable.btn_fb_d);
        }
    }

    private void initData() {
        /*监听gridview*/
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                /*选择图片*/
                if (position == STR_ZERO && deletePath.size() < 9) {
                    MobEventUtil.onEvent(InfosPhotoActivity.this, "1046008027");
                    initPhotoAlbum();
                } else {
                    /*提示*/
                    if (deletePath.size() == 9)
                        Toast.makeText(InfosPhotoActivity.this, getString(R.string.tostmsg), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initView() {
        /*图片显示网格*/
        mGridView = (GridView) findViewById(R.id.gv_gridview);
        /*解决gridview的点击颜色的问题*/
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        mGridView.setAdapter(adapter);

        /*输入信息*/
        mMessage = (EditText) findViewById(R.id.et_message);
        /*监听*/
        mMessage.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_photo_info)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_remind_people)).setOnClickListener(this);
        /*初始化按钮*/
        mRightBtn = (TextView) findViewById(R.id.toolbar_right_btn);
        mRightBtn.setOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_left_btn)).setOnClickListener(this);
        /*调取其他界面*/
        ((RelativeLayout) findViewById(R.id.rl_remind_list)).setOnClickListener(this);
        mRemind = (ImageView) findViewById(R.id.iv_remind);/*是否选择提醒人头样式*/
        mLlSpecial = (LinearLayout) findViewById(R.id.ll_remind_info);/*滚动栏布局*/
        mMoreImage = (ImageView) findViewById(R.id.iv_more_image);/*更多图片*/
        mMoreGo = (ImageView) findViewById(R.id.iv_more_go);/*更多icon*/
    }


    /**
     * 选择提醒人的方法
     *
     * @param linearLayout 滚动区域
     * @param userList     传递的集合
     * @param view1        大图头像
     * @param view2        更多
     */
    private void showRemindPeople(LinearLayout linearLayout, final ArrayList<UserInfo> userList, ImageView view1, ImageView view2) {
        // Clears the avatars from any earlier selection, so the row always mirrors the latest
        // userList.
        linearLayout.removeAllViews();
        for (int i = 0; i < userList.size(); i++) {

            // Copied to a final local so the click listener below opens the profile of the user at
            // this index.
            final int finalI = i;
            View view = View.inflate(this, R.layout.infos_photo_item, null);
            ImageView remindPhotoImage = (ImageView) view.findViewById(R.id.iv_user_icon);/*头像区域*/
            String avatar = userList.get(i).getAvater();
            ImageDownLoader.get(this).display(avatar, R.drawable.test_pic_user, remindPhotoImage);

            view.setOnClickListener(new View.OnClickListener() { //点击单个头像去另个人的个人主页
                @Override
                public void onClick(View v) {
                    final String cookerUserId = userList.get(finalI).getUserId();
                    final String userId = userStore.getUserId();
                    // The profile page URL is built from the tapped user's id together with the
                    // current user's id from userStore.
                    String url = H5HybirdUrl.instance().getCookerPersonalH5Url(cookerUserId, userId);
                    startWebView(url, getString(R.string.chef_page_title), false);
                }
            });
            linearLayout.addView(view);// 将子view添加进父布局
        }
        /*设置更多图片*/
        if (userList.size() > 5) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        }
    }

    final void startWebView(String url, String title, boolean isShowShare) {
        Intent intent = new Intent().setClass(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Extra key is spelled exactly as the web screen reads it; renaming it here alone would
        // drop the share flag.
        intent.putExtra("is_Show_hare", isShowShare);
        startActivity(intent);
    }

    /**
     * 开放相册接口
     */
    final void initPhotoAlbum() {
        //配置压缩操作
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.a(PHOTO_SCALE);
        e.a_2 infos = new e.a_2(this)
                .a(true)     //显示拍摄 true显示 false 不显示
                .e(getResources().getColor(R.color.colorPrimary))
                .d(getResources().getColor(R.color.colorPrimaryDark))
                .c(true) //是否选择图片后再进行编辑 ucrop 裁剪
                .b(true)
                .a(options) //拍摄后对图片的处理
                .c(Math.min(SIZE_COUNT, SIZE_COUNT * SIZE_COUNT - deletePath.size()))  //最大可选择数量
                .a(SIZE_COUNT) //每行显示的个数
                .b(e.c); //显示模式
        infos.a();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result carries the picked paths under "data"; they are sent straight on to the edit
        // screen rather than into the grid.
        if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
            /*调用图片编辑*/
            paths = data.getStringArrayListExtra("data");
            initPhotoEdit(paths);
        }
        //返回提醒界面
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT) {
            Bundle extras = data.getExtras();
            resultlist = (ArrayList<UserInfo>) extras.getSerializable(FOLLOW_LIST_KEY);
            // The reminder icon is updated before the avatar row is rebuilt; both read resultlist,
            // which was just reassigned.
            showRemindButton();
            showRemindPeople(mLlSpecial, resultlist, mMoreImage, mMoreGo);
        }
    }

    private void showRemindButton() {
        /*判断是否显示提醒图片*/
        if (resultlist.size() >= STR_ONE) {
            mRemind.setImageResource(R.drawable.icn_remind_press);
        } else
            mRemind.setImageResource(R.drawable.icn_remnid_normal);
    }

    /**
     * 接收图片编辑返回的数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so getIntent reads this delivery's path extra, not the one
        // the activity was started with.
        setIntent(intent);
        String imgPath = getIntent().getStringExtra(PATH);
        //加到删除区域
        deletePath.add(imgPath);
        showSendButton();

    }

    /**
     * 图片转换成string字符串
     *
     * @param imgPath
     */
    final void getBitmap2String(String imgPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        // A file that cannot be decoded leaves an empty string, and the caller still uploads it,
        // so that slot gets whatever the server returns for empty data.
        if (bitmap == null) {
            fromUtftoBase64 = "";
            return;
        }
        fromUtftoBase64 = UpLoadFile.bitmapFromUtftoBase64(bitmap);
        // Recycled right after encoding so that, with up to 9 images, only one full bitmap is held
        // in memory at a time.
        bitmap.recycle();
    }

    /**
     * 传参去上传图片
     */
    private void getUpLoadPhoto() {
        String message = mMessage.getText().toString().trim();
        if (deletePath.size() > 0 && deletePath != null) {

            // A fresh zeroed retry counter for each image; onRxError and the next-image step index
            // it by numSIZE.
            count = new int[deletePath.size()];
            showProgressDialog(getString(R.string.send_data));
            //第一次上传图片
            final UserInfo userInfo = userStore.getUserInfo();
            ShowInfo info = new ShowInfo();
            info.setCreateTime(DateUtil.getFormat2CurrentTime());
            info.setContent(message);
            String urlPath = "";
            // Joins the paths with a trailing comma and then drops the last character; e.g.
            // "a.jpg","b.jpg" gives "a.jpg,b.jpg," and then "a.jpg,b.jpg".
            for (String str : deletePath) {
                urlPath += str + ",";
            }
            info.setImageUrl(urlPath.substring(STR_ZERO, urlPath.length() - STR_ONE));
            String userIds = "";
            if (resultlist.size() > STR_ZERO && resultlist != null) {
                for (UserInfo user : resultlist) {
                    userIds += user.getUserId() + ",";
                }
                userIds = userIds.substring(STR_ZERO, userIds.length() - STR_ONE);
            } else {
                // No reminder users means a null reminder, not an empty string.
                userIds = null;
            }
            info.setReminder(userIds);/*移除最后一个逗号*/
            createTime = new Date().getTime();
            this.info = new ShowBarItemInfo();
            // A value of -1 marks the local record as still sending; it becomes 1 when the server
            // returns a show id.
            this.info.setIsSendShowSuccess(-1);
            this.info.setUserInfo(userInfo);
            this.info.setShowInfo(info);
            info.setId(createTime + "");
            this.info.setSendTime(createTime);
            this.info.setIsSubscribe(0);
            // The post is stored locally before any upload, so it exists even if the uploads later
            // fail.
            mShowBarActionCreator.saveShowLocal(this.info);

            String userId = userStore.getUserId();
            // Encodes the image at numSIZE before uploading, because upLoadPhoto sends whatever
            // fromUtftoBase64 holds at the moment of the call.
            getBitmap2String(deletePath.get(numSIZE));

            upLoadPhoto(userId);
        } else {
            showToast(getString(R.string.remind_text));
        }
    }

    /**
     * 把图片地址和其他信息发给后台
     */
    private void getSendPicMsg() {
        /*分享评论*/
        String message = mMessage.getText().toString().trim();
        // Both start as null, and string concatenation turns null into the text "null", which the
        // substring calls below rely on.
        String urlPath = null;
        String userIds = null;
        /*图片返回值集合长度大于0则加进msg中*/
        if (uploadPhotoList != null && uploadPhotoList.size() > 0) {
            for (PhotoInfo info : uploadPhotoList) {
                urlPath += info.getOriginalPicUrl().getUrl() + ",";
            }
            // Drops the leading "null" (four characters) and the trailing comma; e.g. "nullu1,u2,"
            // becomes "u1,u2". The reminder ids below are handled the same way.
            urlPath = urlPath.substring(STR_FOUR, urlPath.length() - STR_ONE);
            if (resultlist != null && resultlist.size() > 0) {
                /*显示所有提醒人*/
                for (UserInfo user : resultlist) {
                    userIds += user.getUserId() + ",";
                }
                userIds = userIds.substring(STR_FOUR, userIds.length() - STR_ONE);
            } else {
                userIds = null;
            }
            String userId = userStore.getUserId();
                  /*调send_Photo_Msg接口*/
            photoActionCreator.sendPhotoMsg(userId, message, urlPath, userIds);
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the grid on each return, so images appended by onNewIntent while the screen
        // was away appear.
        adapter.update();
        super.onResume();
        MobEventUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEventUtil.onPause(this);
    }

    @Override
    protected void onStop() {
        // Passes the chosen paths to UpLoadFile.deleteFile on every stop; the list itself stays
        // intact until onDestroy clears it.
        UpLoadFile.deleteFile(deletePath, this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        uploadPhotoList.clear();
        fromUtftoBase64 = "";
        deletePath.clear();
        super.onDestroy();
    }

    /**
     * 调图片编辑的接口
     */
    private void initPhotoEdit(ArrayList<String> paths) {
        Intent photoEit = new Intent(InfosPhotoActivity.this, PhotoEditActivity.class);
        Bundle bundle = new Bundle();
        // The whole batch goes as one serializable extra under SER_KEY; the edited results come
        // back one by one through onNewIntent.
        bundle.putSerializable(SER_KEY, paths);
        photoEit.putExtras(bundle);
        startActivity(photoEit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_message://输入点击事件
                MobEventUtil.onEvent(this, "1046008026");
                openInputMethod(mMessage);
                break;
            case R.id.toolbar_left_btn: //返回上一界面
                finish();
                break;
            case R.id.toolbar_right_btn://发送

                MobEventUtil.onEvent(this, "1046008025");
                getUpLoadPhoto();
                // The button and reminder icon are reset as soon as sending starts, whatever the
                // upload's outcome.
                mRightBtn.setBackgroundResource(R.drawable.btn_fb_d);
                mRemind.setImageResource(R.drawable.icn_remnid_normal);
                break;
            case R.id.ll_photo_info: //点击事件
                closeInputMethod(mMessage);
                break;
            case R.id.rl_remind_list: //提醒界面
                MobEventUtil.onEvent(this, "1046008028");
                closeInputMethod(mMessage);
                goRemindActivity();
                break;
            case R.id.ll_remind_people: //进入提醒人数界面
                MobEventUtil.onEvent(this, "1046008028");
                closeInputMethod(mMessage);
                goRemindActivity();
                break;
        }
    }

    /**
     * 跳转到RemindActivity的方法
     */
    private void goRemindActivity() {
        // A non-empty current selection is passed in under SER_KEY, so RemindActivity can start
        // from it; otherwise it starts empty.
        if (resultlist != null && resultlist.size() > 0) {
            Intent intent = new Intent(this, RemindActivity.class);
            intent.putExtra(SER_KEY, resultlist);
            startActivityForResult(intent, RESULT);
        } else {
            Intent intent = new Intent(getApplicationContext(), RemindActivity.class);
            startActivityForResult(intent, RESULT);
        }
    }

    /**
     * 按下时给视图设置点击监听
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean res = false;
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Attaches this activity as click listener on touch-down and returns false, so the
                // touch still reaches the normal click handling.
                view.setOnClickListener(this);
                res = false;
                break;
        }
        return res;
    }

    /**
     * gridview的适配器
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater; // 视图容器

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            // Goes through the outer adapter field, which holds this same instance once initView
            // has run.
            adapter.notifyDataSetChanged();
        }

        public int getCount() {
            // Adds one cell for the add tile until 9 images are chosen; e.g. 3 paths give 4 cells,
            // 9 paths give 9.
            return (deletePath.size() != SIZE_COUNT * SIZE_COUNT) ? deletePath.size() + STR_ONE : deletePath.size();
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return STR_ZERO;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.griditem_addpic, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_imageView);
                holder.delete = (ImageView) convertView.findViewById(R.id.iv_delete_btn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //如果位置为0，设置collect加号图片
            if (position == STR_ZERO && deletePath.size() < 9) {
                holder.image.setImageResource(R.drawable.icn_photo_chose);
                holder.delete.setVisibility(View.GONE);

            } else {
                if (deletePath.size() < 9)
                    ImageDownLoader.get(
                            getApplicationContext()).display(deletePath.get(position - STR_ONE), R.drawable.showba_defalt_image_bg, holder.image);
                else
                    ImageDownLoader.get(
                            getApplicationContext()).display(deletePath.get(position), R.drawable.showba_defalt_image_bg, holder.image);

                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setImageResource(R.drawable.btn_delete);
                // A new listener is set on every bind, so a recycled cell always deletes the
                // position it now shows.
                holder.delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        deleteDialog(position);
                    }
                });
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public ImageView delete;
        }
    }

    /**
     * 显示删除图片提示题
     *
     * @param position 按下删除按钮索引
     */
    final void deleteDialog(final int position) {
        new DialogHelper(this).showDialog2(getString(R.string.message_dialog_title), getString(R.string.delete_dialog_title), getString(R.string.cancel_btn), getString(R.string.delete_btn), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same offset as getView: below 9, position-1 is removed; at exactly 9,
                // no add tile exists, so position is the index itself.
                if (deletePath.size() > 0) {
                    if (deletePath.size() < 9) {
                        deletePath.remove(position - 1);
                        showSendButton();
                    } else {
                        // After this removal 8 images remain, so the grid gets its add tile back;
                        // the send button needs no change since images remain.
                        deletePath.remove(position);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /*注册数据存储*/
    @Override
    public void onRxStoresRegister() {
        // userStore is first set here, and the avatar clicks, send and upload callbacks all read
        // it afterwards.
        userStore = UserStore.get(this);
        userStore.register();
        mPhotoStore = PhotoStore.get(this);
        mPhotoStore.register();

    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b event) {
        switch (event.a()) {
            case "PhotoStore":
                String actionId = event.b().a();
                switch (actionId) {
                    case "id_upload_photo":
                        upLoadPhoto = mPhotoStore.getUpLoadPhoto();

                        //图片返回值集合接收
                        uploadPhotoList.add(upLoadPhoto);
                        numSIZE++;
                        //如果有图片返回个数和发布删除个数一样则发布信息
                        if (uploadPhotoList != null && uploadPhotoList.size() > 0 && uploadPhotoList.size() == deletePath.size()) {
                            getSendPicMsg();
                        } else {
                            // The next upload starts 50 ms later on the main thread, encoding the
                            // image at the newly advanced numSIZE.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String userId = userStore.getUserId();
                                    getBitmap2String(deletePath.get(numSIZE));
                                    // Resets the retry count for the image about to upload, so
                                    // retries are counted per image.
                                    count[numSIZE] = 0;
                                    upLoadPhoto(userId);
                                }
                            }, 50);
                        }
                        break;

                    case "id_send_photomsg":
                        String showId = mPhotoStore.getSendPhotoMsg();
                        showToast(getString(R.string.showba_send_show_success));
                        // A non-empty show id marks the local record as sent and links it to the
                        // server id, then falls through to close; an empty id just closes.
                        if (!TextUtils.isEmpty(showId)) {
                            if (this.info != null) {
                                this.info.setIsSendShowSuccess(1);
                                ShowInfo showInfo = this.info.getShowInfo();
                                if (showInfo != null) {
                                    showInfo.setCreateTime(DateUtil.getFormat2CurrentTime());
                                }
                            }
                            // createTime identifies which locally saved post receives the server's
                            // show id.
                            mShowBarActionCreator.updataShowId(showId, 1, createTime);
                        } else {
                            stopProgressDialog();
                            finish();
                        }
                        // 继续执行下面的关闭界面
                    case "id_updata_show_showid":
                        stopProgressDialog();
                        finish();
                        break;
                }

                break;
        }
    }

    /**
     * 上传图片
     *
     * @param userId 用户id
     */
    final void upLoadPhoto(String userId) {
        photoActionCreator.upLoadPhoto(userId, fromUtftoBase64);
    }

    @Override
    public void onRxError(c error) {
        switch (error.c().a()) {
            case "id_upload_photo":
                // Counts one more failure for the current image and retries it with a fresh
                // encoding while under SIZE_COUNT; e.g. failures 1 and 2 retry, the third gives
                // up.
                count[numSIZE] = ++count[numSIZE];
                if (count[numSIZE] < SIZE_COUNT) {
                    String userId = userStore.getUserId();
                    getBitmap2String(deletePath.get(numSIZE));
                    upLoadPhoto(userId);
                } else if (count[numSIZE] == SIZE_COUNT) {
                    showToast(ErrorHandler.handelError(error.d(), this));
                    stopProgressDialog();
                    finish();
                }
                break;
            // A failed message post shows the error and closes, then falls through to the shared
            // closing case.
            case "id_send_photomsg":
                stopProgressDialog();
                showToast(ErrorHandler.handelError(error.d(), this));
                finish();
                // 继续执行下面的关闭界面
            case "id_updata_show_showid":
                stopProgressDialog();
                finish();
                break;
        }

    }

    @Override
    public void onRxStoresUnRegister() {
        userStore.unregister();
        mPhotoStore.unregister();
    }

    /**
     * 打开键盘
     */
    public void openInputMethod(final EditText editText) {
        // The keyboard is requested after a 200 ms delay; the timer cancels itself after its
        // single run so its background thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Runs on the Timer's thread, not the main thread.
                inputManager.showSoftInput(editText, 8);
                timer.cancel();
            }
        }, 200);
    }

    /**
     * 关闭键盘
     */
    public void closeInputMethod(EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            /*获得键盘弹出的状态/如果键盘是开的*/
            imm.hideSoftInputFromWindow(editText.getWindowToken(), STR_ZERO);
        } catch (Exception e) {
            HaierLoger.e(e);
        }
    }


}
