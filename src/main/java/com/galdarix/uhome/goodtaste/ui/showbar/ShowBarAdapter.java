/*
 * Renders a scrolling feed of posts, with an optional first row that announces unread messages,
 * and hands every action that needs a server call or another screen to a ShowBaAdapterCallback.
 * getItemCount and getItemViewType both rewrite the shared mHeaderCount from showMessages, and
 * onBindViewHolder subtracts it from the adapter position to reach the post list. For a post row,
 * onBindViewHolder runs four binders in turn: follow and delete buttons, text with counters and
 * the expand state, a grid of up to nine images, and up to five comments. The expand/collapse
 * state is kept on each ShowBarItemInfo through getMsgLines/setMsgLines, so a measured or toggled
 * state survives when the row's holder is recycled. Both data lists are held by reference, so the
 * owner changes them and then calls the notify methods.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.CommsInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.picturebrowse.ImagePagerActivity;
import com.galdarix.uhome.goodtaste.utils.DimensionPixelUtil;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;
import com.galdarix.uhome.goodtaste.utils.NetWorkUtils;
import com.galdarix.uhome.goodtaste.widgets.DialogHelper;
import com.galdarix.uhome.goodtaste.widgets.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Header rows exist only while showMessages holds at least one entry, and then only at position 0.
 */
public class ShowBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "ShowBarAdapter";

    //列表项类型
    private static final int CONTENT_ITEM = 1;
    /**
     * Value 0 marks the unread-message header; value 1 marks a post row. Both are returned by
     * getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int HEAD_ITEM = 0;

    static final public String SHOW_KEY = "ShowBarComment";
    /**
     * Either 0 or 1. It is rewritten on every getItemCount and getItemViewType call, and
     * onBindViewHolder relies on the value left by the latest one.
     */
    private int mHeaderCount = 0;
    /**
     * Must be an Activity: the delete button and the "all comments" view both cast it to Activity.
     */
    Context mContext;
    /**
     * Not null-checked before any call, so it must be set before any listener set here can fire.
     */
    ShowBaAdapterCallback mShowBaAdapterCallback;
    private LayoutInflater mLayoutInflater;
    /**
     * Replaced in the constructor by the caller's list itself; getItemCount calls size() on it, so
     * that list must not be null.
     */
    private List<ShowBarItemInfo> showbarItemInfoList = new ArrayList<ShowBarItemInfo>();
    /**
     * May be null; null or empty means there is no header row. A tap on the header clears this
     * list in place.
     */
    List<ShowMessage> showMessages;
    /**
     * Its widthPixels is the base for every image size computed in processShowImageViews.
     */
    private DisplayMetrics dm;

    /**
     * 文本控制
     */
    private static final int STATE_UNKNOW = -1;
    /**
     * Values stored per item in msgLines. UNKNOW means the text has not been measured yet. After
     * the first pre-draw it becomes NOT_OVERFLOW or COLLAPSED, and the show-more button then
     * switches between COLLAPSED and EXPANDED.
     */
    private static final int STATE_NOT_OVERFLOW = 1;
    private static final int STATE_COLLAPSED = 2;
    private static final int STATE_EXPANDED = 3;

    /**
     * 显示文本的行数
     */
    private static final int MAX_TEXT_LINE_NUMBER = 3;

    /**
     * 最大行数 三行
     */
    private static final int MAX_LINE_COUNT = 3;


    /**
     * Stores the given lists and callback without copying them, so later changes the caller makes
     * to the lists show up here after a notify call.
     */
    public ShowBarAdapter(Context context, List<ShowBarItemInfo> data, List<ShowMessage> showMessages, ShowBaAdapterCallback showBaAdapterCallback) {
        mContext = context;
        mShowBaAdapterCallback = showBaAdapterCallback;
        showbarItemInfoList = data;
        mLayoutInflater = LayoutInflater.from(context);
        this.showMessages = showMessages;
        dm = new DisplayMetrics();
        // The resources' metrics replace the fresh instance, so dm reflects the current screen
        // width.
        dm = mContext.getResources().getDisplayMetrics();

    }

    /**
     * Recomputes mHeaderCount from showMessages on each call, as getItemCount does.
     * onBindViewHolder reads the value left here.
     */
    @Override
    public int getItemViewType(int position) {

        if (null != showMessages && showMessages.size() > 0) {
            mHeaderCount = 1;
        } else {
            mHeaderCount = 0;
        }
        // With no messages, position 0 is the first post rather than a header.
        if (position == 0) {
            if (mHeaderCount > 0) {
                return HEAD_ITEM;
            } else {
                return CONTENT_ITEM;
            }
        } else {
            return CONTENT_ITEM;
        }
    }

    /**
     * Inflates the header layout or the post layout. The null return is unreachable through
     * getItemViewType, which yields only HEAD_ITEM or CONTENT_ITEM.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD_ITEM:
                View view = mLayoutInflater.inflate(R.layout.listview_showbar_head_mes, parent, false);
                return new HeadHolder(view);
            case CONTENT_ITEM:
                View view2 = mLayoutInflater.inflate(R.layout.item_showbar, parent, false);
                return new ContentHolder(view2);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            // get(0) is reached only when showMessages was non-empty at the latest header count;
            // the avatar of the first message represents all of them.
            ImageDownLoader.get(mContext).display(showMessages.get(0).getAvater(), R.drawable.head_default_icon, ((HeadHolder) holder).userIcon);
            ((HeadHolder) holder).showMsg.setText(showMessages.size() + mContext.getString(R.string.showba_message_title));
            //跳转到秀消息界面
            ((HeadHolder) holder).llShowMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext.getApplicationContext(), ShowMessageActivity.class);
                    mContext.startActivity(intent);
                    // Clearing the shared list makes the next header count 0. Once
                    // notifyDataSetChanged runs, the header disappears and every post moves up one
                    // position. The callback is told with an empty string.
                    showMessages.clear();
                    mShowBaAdapterCallback.updataShowMsg("");
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof ContentHolder) {
            // Converts the adapter position to a list index. With a header, position 1 maps to
            // item 0; without one, position 1 maps to item 1.
            int pos = position - mHeaderCount;
            final ShowBarItemInfo info = showbarItemInfoList.get(pos);
            final ContentHolder contentHolder = (ContentHolder) holder;
            // A null entry is skipped entirely; none of the four binders run for it.
            if (null != info) {
                // pos is the data-list index, not the adapter position; the subscribe and comment
                // binders pass it back to the callback.
                processSubscribeViews(contentHolder, info, pos);
                processShowTextViews(contentHolder, info);
                processShowImageViews(contentHolder, info);
                processShowCommentViews(contentHolder, info, pos);
            }
        }
    }

    /**
     * Exactly one of three buttons is made visible: delete, already-followed, or follow. The
     * follow listeners are replaced on each bind, so each click reports the item and index from
     * the latest bind.
     */
    private void processSubscribeViews(final ContentHolder contentHolder, final ShowBarItemInfo info, final int i) {
        if (info.getUserInfo() != null) {
            // Delete is shown for isSubscribe 0 or when the poster is the current user. Value 1
            // shows already-followed. Value -1 and any other value show follow, as does a post
            // with no user info.
            if (info.getIsSubscribe() == 0 || info.getUserInfo().getUserId().equals(UserStore.get(mContext).getUserId())) {
                contentHolder.tvHasFocus.setVisibility(View.GONE);
                contentHolder.tvFocus.setVisibility(View.GONE);
                contentHolder.tvDelete.setVisibility(View.VISIBLE);
            } else {
                if (info.getIsSubscribe() == 1) {
                    contentHolder.tvHasFocus.setVisibility(View.VISIBLE);
                    contentHolder.tvFocus.setVisibility(View.GONE);
                    contentHolder.tvDelete.setVisibility(View.GONE);
                } else if (info.getIsSubscribe() == -1) {
                    contentHolder.tvHasFocus.setVisibility(View.GONE);
                    contentHolder.tvFocus.setVisibility(View.VISIBLE);
                    contentHolder.tvDelete.setVisibility(View.GONE);
                } else {
                    contentHolder.tvHasFocus.setVisibility(View.GONE);
                    contentHolder.tvFocus.setVisibility(View.VISIBLE);
                    contentHolder.tvDelete.setVisibility(View.GONE);
                }
            }
        } else {
            contentHolder.tvHasFocus.setVisibility(View.GONE);
            contentHolder.tvFocus.setVisibility(View.VISIBLE);
            contentHolder.tvDelete.setVisibility(View.GONE);
        }

        // Both follow handlers ignore taps on posts without user info, even though the follow
        // button is visible in that case.
        contentHolder.tvHasFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null && info.getUserInfo() != null) {
                    mShowBaAdapterCallback.onClickHasFocus(info, i);
                }
            }
        });

        contentHolder.tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null && info.getUserInfo() != null) {
                    mShowBaAdapterCallback.onClickFocus(info, i);
                }
            }
        });


    }

    private void processShowTextViews(final ContentHolder contentHolder, final ShowBarItemInfo info) {
        if (info.getUserInfo() != null) {
            String nickName = info.getUserInfo().getNickName();
            // Names longer than 11 characters keep their first 10 and gain "..."; a 12-character
            // name shows 10 characters plus the dots, while an 11-character name is shown whole.
            if (nickName != null && nickName.length() > 11) {
                nickName = nickName.substring(0, 10);
                nickName = nickName + "...";
            }
            contentHolder.tvShowUserName.setText(nickName);
            String avatar = info.getUserInfo().getAvater();
            ImageDownLoader.get(mContext).display(avatar, R.drawable.head_default_icon, contentHolder.ivShowUserIcon);
        } else {
            contentHolder.tvShowUserName.setText("");
            // With no user, an empty URL is passed together with the default icon as placeholder.
            ImageDownLoader.get(mContext).display("", R.drawable.head_default_icon, contentHolder.ivShowUserIcon);
        }

        // getShowInfo() is dereferenced here and throughout the binders without a check, so every
        // bound item needs one.
        contentHolder.tvShowUserTime.setText(info.getShowInfo().getCreateTime());


        // Each counter above 9999 displays as "9999+"; 12000 shows "9999+", while 9999 shows
        // "9999".
        int shareInt = info.getShowInfo().getShareNumber();
        String shareStr = Integer.toString(shareInt);
        if (shareInt > 9999) {
            shareStr = "9999+";
        }

        int likeInt = info.getShowInfo().getSupportNumber();
        String likeStr = Integer.toString(likeInt);
        if (likeInt > 9999) {
            likeStr = "9999+";
        }

        int commentInt = info.getShowInfo().getReplyNumber();
        String commentStr = Integer.toString(commentInt);
        if (commentInt > 9999) {
            commentStr = "9999+";
        }


        contentHolder.tvShowShare.setText(shareStr);
        contentHolder.tvShowLiked.setText(likeStr);
        contentHolder.tvShowComment.setText(commentStr);

        // -1 marks a failed send and reveals the resend button. Elsewhere 1 marks a sent post, and
        // only then do comment and share react.
        if (info.getIsSendShowSuccess() == -1) {
            contentHolder.tvReSend.setVisibility(View.VISIBLE);
        } else {
            contentHolder.tvReSend.setVisibility(View.GONE);
        }

        String reminder = info.getShowInfo().getReminder();

        if (!TextUtils.isEmpty(reminder)) {
            // reminder is a comma-separated list of user ids, matched exactly against the current
            // user's id: "12,34" with id "34" shows the tag, but "12, 34" would not match because
            // entries are not trimmed.
            String[] array = reminder.split(",");
            boolean referMe = false;
            for (int k = 0; k < array.length; k++) {
                if (UserStore.get(mContext).getUserId().equals(array[k])) {
                    referMe = true;
                    break;
                }
            }
            if (referMe) {
                contentHolder.tvReferMe.setVisibility(View.VISIBLE);
            } else {
                contentHolder.tvReferMe.setVisibility(View.GONE);
            }
        } else {
            contentHolder.tvReferMe.setVisibility(View.GONE);
        }

        // The resend button hides itself before passing the item on, so a second tap cannot repeat
        // the request from this row.
        contentHolder.tvReSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    contentHolder.tvReSend.setVisibility(View.GONE);
                    mShowBaAdapterCallback.gotoReSend(info);
                }
            }
        });

        contentHolder.ivShowUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getUserInfo() != null) {
                    mShowBaAdapterCallback.gotoUserPage(info.getUserInfo().getUserId());
                }
            }
        });

        // Applies the stored text state to this holder. A value outside the four constants leaves
        // max lines and the show-more button as they were.
        switch (info.getMsgLines()) {
            case STATE_EXPANDED:
                contentHolder.tvShowIntroduction.setMaxLines(Integer.MAX_VALUE);
                contentHolder.tvShowMore.setVisibility(View.VISIBLE);
                contentHolder.tvShowMore.setText(mContext.getString(R.string.showba_text_packup));
                break;
            case STATE_COLLAPSED:
                //收起
                contentHolder.tvShowIntroduction.setMaxLines(MAX_TEXT_LINE_NUMBER);
                contentHolder.tvShowMore.setVisibility(View.VISIBLE);
                contentHolder.tvShowMore.setText(mContext.getString(R.string.showba_text_explan));

                break;
            case STATE_UNKNOW:
                // A one-shot listener: it removes itself first, then reads the line count of the
                // fully laid-out text. For example, 5 lines exceeds MAX_LINE_COUNT (3), so the
                // text is cut to 3 lines, the expand label is shown and COLLAPSED is stored; 3
                // lines hides the button and stores NOT_OVERFLOW. Returning true lets the frame
                // draw.
                contentHolder.tvShowIntroduction.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        contentHolder.tvShowIntroduction.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (contentHolder.tvShowIntroduction.getLineCount() > MAX_LINE_COUNT) {
                            contentHolder.tvShowIntroduction.setMaxLines(MAX_TEXT_LINE_NUMBER);
                            contentHolder.tvShowMore.setVisibility(View.VISIBLE);
                            contentHolder.tvShowMore.setText(mContext.getString(R.string.showba_text_explan));
                            info.setMsgLines(STATE_COLLAPSED);
                        } else {
                            contentHolder.tvShowMore.setVisibility(View.GONE);
                            info.setMsgLines(STATE_NOT_OVERFLOW);
                        }
                        return true;
                    }
                });
                // Unlimited lines must be in place before measuring, otherwise getLineCount would
                // report a count already capped by the previous bind.
                contentHolder.tvShowIntroduction.setMaxLines(Integer.MAX_VALUE);
                contentHolder.tvShowIntroduction.setText(info.getShowInfo().getContent());
                break;
            case STATE_NOT_OVERFLOW:
                contentHolder.tvShowMore.setVisibility(View.GONE);
                break;
        }
        // The content is set for every state; in the UNKNOW case the pre-draw listener measures
        // this same text.
        contentHolder.tvShowIntroduction.setText(info.getShowInfo().getContent());

        // Null or empty content hides the text view, and any other content shows it again on a
        // recycled holder.
        if(TextUtils.isEmpty(info.getShowInfo().getContent())){
            contentHolder.tvShowIntroduction.setVisibility(View.GONE);
        }else{
            contentHolder.tvShowIntroduction.setVisibility(View.VISIBLE);
        }

        contentHolder.tvShowIntroduction.setText(info.getShowInfo().getContent());

        // Passes null as the target user, whereas tapping another user's comment passes that
        // comment's author.
        contentHolder.ivCommont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getIsSendShowSuccess() == 1) {
                    mShowBaAdapterCallback.openCommentInput(null, info.getShowInfo());
                }
            }
        });

        contentHolder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getIsSendShowSuccess() == 1) {
                    mShowBaAdapterCallback.toShare(info);
                }
            }
        });

        // DialogHelper needs an Activity, hence the cast. The listener handed to showDialog2
        // forwards the item to showDeleteShowDialog.
        contentHolder.tvDelete.setTextColor(mContext.getResources().getColor(R.color.show_can_del));
        contentHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogHelper dialogHelper = new DialogHelper((Activity) mContext);
                dialogHelper.showDialog2(mContext.getString(R.string.message_dialog_title), mContext.getString(R.string.showba_delete_dialog_msg),
                        mContext.getString(R.string.showba_delete_dialog_cancle), mContext.getString(R.string.showba_delete_dialog_delete),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mShowBaAdapterCallback.showDeleteShowDialog(info);
                            }
                        });
            }
        });

        // Switches only between COLLAPSED and EXPANDED, updating the max lines, the label and the
        // stored state together; taps in any other state do nothing.
        contentHolder.tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开/收起
                switch (info.getMsgLines()) {
                    case STATE_COLLAPSED:
                        contentHolder.tvShowIntroduction.setMaxLines(Integer.MAX_VALUE);
                        contentHolder.tvShowMore.setText(mContext.getString(R.string.showba_text_packup));
                        info.setMsgLines(STATE_EXPANDED);
                        break;
                    case STATE_EXPANDED:
                        contentHolder.tvShowIntroduction.setMaxLines(MAX_TEXT_LINE_NUMBER);
                        contentHolder.tvShowMore.setText(mContext.getString(R.string.showba_text_explan));
                        info.setMsgLines(STATE_COLLAPSED);
                        break;
                }
            }
        });

        // 0 means not yet liked; any other value shows the pressed icon.
        if (info.getIsCanLiked() == 0) {
            contentHolder.ivLiked.setImageResource(R.drawable.btn_showbar_likednormal);
        } else {
            //已经点赞过了
            contentHolder.ivLiked.setImageResource(R.drawable.btn_showbar_likedpress);
        }

        contentHolder.ivLiked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like is applied locally first: the count goes up by one with the same 9999+
                // cap (9999 becomes "9999+"), isCanLiked is set to -1 so a second tap does
                // nothing, and then addPraise receives the post id.
                if (info.getIsCanLiked() == 0 && NetWorkUtils.isNetworkAvailable(mContext)) {
                    //可以点赞
                    int supprotNum = info.getShowInfo().getSupportNumber();

                    //点赞数+1
                    contentHolder.tvShowLiked.setText(supprotNum + 1 > 9999 ? "9999+" : supprotNum + 1 + "");
                    info.getShowInfo().setSupportNumber(supprotNum + 1);
                    info.setIsCanLiked(-1);
                    contentHolder.ivLiked.setImageResource(R.drawable.btn_showbar_likedpress);
                    mShowBaAdapterCallback.addPraise(info.getShowInfo().getId());
                } else if (!NetWorkUtils.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.net_no), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * imageUrl is a comma-separated URL list that decides both the tile size and the grid shape
     * built by fillImageLay.
     */
    private void processShowImageViews(final ContentHolder contentHolder, final ShowBarItemInfo info) {
        String imges = info.getShowInfo().getImageUrl();
        // Recycled holders still contain the previous post's images, so they are removed before
        // refilling.
        contentHolder.imageLay.removeAllViews();
        if (null != imges && !"".equals(imges)) {
            List<String> imge = Arrays.asList(imges.split(","));
            // A string made only of commas, such as ",,", splits into an empty array, which
            // reaches this check.
            if (imge.size() != 0) {
                int maxWidth, IMAGE_WIDTH, IMAGE_HEIGHT;
                if (imge.size() == 1) {
                    // One image spans the screen width less 30dp and is 175dp high; if dip2px(30)
                    // returned 90 on a 1080-pixel screen, it would be 990 pixels wide.
                    IMAGE_WIDTH = dm.widthPixels - (int) DimensionPixelUtil.dip2px(mContext, 30);
                    IMAGE_HEIGHT = (int) DimensionPixelUtil.dip2px(mContext, 175);
                } else {
                    // Two or four images use two square tiles per row; any other count uses three
                    // per row. With dip2px(35) at 105 and a 1080-pixel screen, a tile is (1080 -
                    // 105) / 2 = 487 pixels; with dip2px(40) at 120, three per row gives 320.
                    if (imge.size() == 2 || imge.size() == 4) {
                        maxWidth = (dm.widthPixels - (int) DimensionPixelUtil.dip2px(mContext, 35)) / 2;
                    } else {
                        maxWidth = (dm.widthPixels - (int) DimensionPixelUtil.dip2px(mContext, 40)) / 3;
                    }
                    IMAGE_HEIGHT = maxWidth;
                    IMAGE_WIDTH = maxWidth;
                }
                fillImageLay(contentHolder.imageLay, IMAGE_WIDTH, IMAGE_HEIGHT, imge);
                contentHolder.imageLay.setVisibility(View.VISIBLE);
            } else {
                contentHolder.imageLay.setVisibility(View.GONE);
            }
        } else {
            contentHolder.imageLay.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most the first five comments and, when there are more, appends an "all" view
     * carrying the data index. Seven comments give five rows plus that view. The arrow is shown
     * and hidden together with the comment list.
     */
    private void processShowCommentViews(final ContentHolder contentHolder, ShowBarItemInfo info, final int index) {
        final List<CommsInfo> commentInfos = info.getShowInfo().getCommInfos();
        // Cleared on every bind so that comments from a recycled row do not remain.
        contentHolder.commentLay.removeAllViews();
        if (commentInfos != null) {
            if (commentInfos.size() > 0) {
                int number = commentInfos.size();
                if (number > 5) {
                    number = 5;
                }
                for (int i = 0; i < number; i++) {
                    View view = createCommentView(commentInfos.get(i), info.getShowInfo());
                    contentHolder.commentLay.addView(view);
                }
                // 当数量大于5时，添加全部按钮
                if (commentInfos.size() > 5) {
                    View view = createCommentAllBtnView(info.getShowInfo(), index);
                    contentHolder.commentLay.addView(view);
                }
                contentHolder.commentLay.setVisibility(View.VISIBLE);
                contentHolder.commentLayoutArrow.setVisibility(View.VISIBLE);
            } else {
                contentHolder.commentLay.setVisibility(View.GONE);
                contentHolder.commentLayoutArrow.setVisibility(View.GONE);
            }
        } else {
            contentHolder.commentLay.setVisibility(View.GONE);
            contentHolder.commentLayoutArrow.setVisibility(View.GONE);
        }
    }

    // 构造图片布局
    private void fillImageLay(LinearLayout ll, int width, int height, List<String> list) {
        // Builds up to three horizontal rows; the second and third get a 5dp top margin to
        // separate them from the row above.
        LinearLayout ln1 = new LinearLayout(mContext);
        LinearLayout ln2 = new LinearLayout(mContext);
        LinearLayout ln3 = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, (int) DimensionPixelUtil.dip2px(mContext, 5), 0, 0);
        params2.setMargins(0, (int) DimensionPixelUtil.dip2px(mContext, 5), 0, 0);
        ln1.setLayoutParams(params);
        ln2.setLayoutParams(params1);
        ln3.setLayoutParams(params2);
        ln1.setOrientation(LinearLayout.HORIZONTAL);
        ln2.setOrientation(LinearLayout.HORIZONTAL);
        ln3.setOrientation(LinearLayout.HORIZONTAL);

        // One image goes straight into ll. Two form one row and four form a 2x2 grid. Three and
        // five to nine fill rows of three. More than nine shows only the first nine. In each row,
        // the second tile gets a left margin, and in rows of three also a right margin, so gaps
        // appear only between tiles.
        switch (list.size()) {
            case 1:
                ImageView img = createImageView(height, width, 0, false, false, list);
                ll.addView(img);
                break;
            case 2:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, false, list);
                ln1.addView(img);
                ll.addView(ln1);
                break;
            case 3:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, true, list);
                ln1.addView(img);
                img = createImageView(height, width, 2, false, false, list);
                ln1.addView(img);
                ll.addView(ln1);
                break;
            case 4:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, false, list);
                ln1.addView(img);
                ll.addView(ln1);

                img = createImageView(height, width, 2, false, false, list);
                ln2.addView(img);
                img = createImageView(height, width, 3, true, false, list);
                ln2.addView(img);
                ll.addView(ln2);
                break;
            case 5:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, true, list);
                ln1.addView(img);
                img = createImageView(height, width, 2, false, false, list);
                ln1.addView(img);
                ll.addView(ln1);

                img = createImageView(height, width, 3, false, false, list);
                ln2.addView(img);
                img = createImageView(height, width, 4, true, true, list);
                ln2.addView(img);
                ll.addView(ln2);
                break;
            case 6:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, true, list);
                ln1.addView(img);
                img = createImageView(height, width, 2, false, false, list);
                ln1.addView(img);
                ll.addView(ln1);

                img = createImageView(height, width, 3, false, false, list);
                ln2.addView(img);
                img = createImageView(height, width, 4, true, true, list);
                ln2.addView(img);
                img = createImageView(height, width, 5, false, false, list);
                ln2.addView(img);
                ll.addView(ln2);
                break;
            case 7:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, true, list);
                ln1.addView(img);
                img = createImageView(height, width, 2, false, false, list);
                ln1.addView(img);
                ll.addView(ln1);

                img = createImageView(height, width, 3, false, false, list);
                ln2.addView(img);
                img = createImageView(height, width, 4, true, true, list);
                ln2.addView(img);
                img = createImageView(height, width, 5, false, false, list);
                ln2.addView(img);
                ll.addView(ln2);

                img = createImageView(height, width, 6, false, false, list);
                ln3.addView(img);
                ll.addView(ln3);
                break;
            case 8:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, true, list);
                ln1.addView(img);
                img = createImageView(height, width, 2, false, false, list);
                ln1.addView(img);
                ll.addView(ln1);

                img = createImageView(height, width, 3, false, false, list);
                ln2.addView(img);
                img = createImageView(height, width, 4, true, true, list);
                ln2.addView(img);
                img = createImageView(height, width, 5, false, false, list);
                ln2.addView(img);
                ll.addView(ln2);

                img = createImageView(height, width, 6, false, false, list);
                ln3.addView(img);
                img = createImageView(height, width, 7, true, true, list);
                ln3.addView(img);
                ll.addView(ln3);
                break;
            case 9:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, true, list);
                ln1.addView(img);
                img = createImageView(height, width, 2, false, false, list);
                ln1.addView(img);
                ll.addView(ln1);

                img = createImageView(height, width, 3, false, false, list);
                ln2.addView(img);
                img = createImageView(height, width, 4, true, true, list);
                ln2.addView(img);
                img = createImageView(height, width, 5, false, false, list);
                ln2.addView(img);
                ll.addView(ln2);

                img = createImageView(height, width, 6, false, false, list);
                ln3.addView(img);
                img = createImageView(height, width, 7, true, true, list);
                ln3.addView(img);
                img = createImageView(height, width, 8, false, false, list);
                ln3.addView(img);
                ll.addView(ln3);
                break;
            default:
                img = createImageView(height, width, 0, false, false, list);
                ln1.addView(img);
                img = createImageView(height, width, 1, true, true, list);
                ln1.addView(img);
                img = createImageView(height, width, 2, false, false, list);
                ln1.addView(img);
                ll.addView(ln1);

                img = createImageView(height, width, 3, false, false, list);
                ln2.addView(img);
                img = createImageView(height, width, 4, true, true, list);
                ln2.addView(img);
                img = createImageView(height, width, 5, false, false, list);
                ln2.addView(img);
                ll.addView(ln2);

                img = createImageView(height, width, 6, false, false, list);
                ln3.addView(img);
                img = createImageView(height, width, 7, true, true, list);
                ln3.addView(img);
                img = createImageView(height, width, 8, false, false, list);
                ln3.addView(img);
                ll.addView(ln3);
                break;
        }
    }

    // 创建图片
    private ImageView createImageView(int height, int width, int index, boolean isLeft, boolean isRight, final List<String> list) {
        // Builds one fixed-size tile. CENTER_CROP fills the width-by-height box by cropping rather
        // than stretching.
        final ImageView img = new ImageView(mContext);
        LinearLayout.LayoutParams contentParmas = new LinearLayout.LayoutParams(width, height);
        contentParmas.setMargins(isLeft ? (int) DimensionPixelUtil.dip2px(mContext, 5) : 0, // left
                0, // top
                isRight ? (int) DimensionPixelUtil.dip2px(mContext, 5) : 0, // right
                0 // bottom
        );

        img.setLayoutParams(contentParmas);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This index is what the tap passes, so the pager opens on the tile that was tapped.
        final int i = index;
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowBaAdapterCallback.clickImage();
                // The whole URL list is copied into an ArrayList because putStringArrayListExtra
                // requires one. When there are more than nine URLs, the pager also receives the
                // ones not shown in the grid.
                ArrayList<String> paths = new ArrayList<String>();
                paths.addAll(list);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putStringArrayListExtra("image_urls", paths);
                intent.putExtra("image_index", i);
                mContext.startActivity(intent);
            }
        });

        // Loads this tile's own URL, with the default image background as placeholder.
        ImageDownLoader.get(mContext).display(list.get(index), R.drawable.showba_defalt_image_bg, img);
        return img;
    }

    /**
     * Includes the header row while there are unread messages.
     */
    @Override
    public int getItemCount() {
        mHeaderCount = null != showMessages && showMessages.size() > 0 ? 1 : 0;
        // For example, 2 unread messages and 5 posts give 1 + 5 = 6 rows.
        return mHeaderCount + showbarItemInfoList.size();
    }

    /**
     * 创建评论view
     *
     * @return view
     */
    private View createCommentView(final CommsInfo commsInfo, final ShowInfo showInfo) {
        // The text is parsed by Html.fromHtml, so markup in the format strings or the comment
        // content is rendered, not shown literally.
        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams contentParmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setPadding takes raw pixels, so the 7 here does not scale with density.
        tv.setPadding(0, 7, 0, 7);
        tv.setTextColor(mContext.getResources().getColor(R.color.black));
        tv.setLayoutParams(contentParmas);
        tv.setBackgroundResource(R.drawable.drawable_showbar_coment_content_bg);
        final UserInfo fromUserInfo = commsInfo.getFromUserInfo();
        String followStr = "";
        String conmentWithName = "";
        //回复类型分来自person（评论者）和目标人（被回复评论的人）
        if (commsInfo.getToUserInfo() != null) {
            // roomcomm里面的目标人
            String from = "";
            if (fromUserInfo != null) {
                from = (fromUserInfo.getNickName());
            }
            followStr = mContext.getString(R.string.showba_comment_comemnt_reply,
                    from, commsInfo.getToUserInfo().getNickName(), commsInfo.getContent());
        } else if (null == fromUserInfo) {
            followStr = commsInfo.getContent();
        } else {
            String from = (fromUserInfo.getNickName() == null ? "" : fromUserInfo.getNickName());
            conmentWithName = mContext.getString(R.string.showba_comment_comemnt, from, commsInfo.getContent());
            followStr = conmentWithName;
        }
        tv.setText(Html.fromHtml(followStr));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping with no author shows a toast. Tapping one's own comment asks the
                // callback to delete it by comment id. Tapping anyone else's opens a reply aimed
                // at that author.
                String currUerId = UserStore.get(mContext.getApplicationContext()).getUserId();
                if (null == fromUserInfo) {
                    Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
                } else if (fromUserInfo.getUserId().equals(currUerId)) {
                    mShowBaAdapterCallback.showDeleteCommentDialog(showInfo, commsInfo.getId());
                } else {
                    mShowBaAdapterCallback.openCommentInput(fromUserInfo, showInfo);
                }
            }
        });

        return tv;
    }

    /**
     * 创建评论 “全部” 按钮
     *
     * @param showInfo
     * @param index
     * @return
     */
    private View createCommentAllBtnView(final ShowInfo showInfo, final int index) {
        // Inflated through the Activity's inflater with no parent; the button's handler hands the
        // post and its data-list index to gotoAllComment.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_showba_comment_all_btn, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_all_comment);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowBaAdapterCallback.gotoAllComment(showInfo, index);
            }
        });
        return view;
    }

    /**
     * Caches the header's avatar, count text and clickable container, which are bound only in
     * onBindViewHolder.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {
        ImageView userIcon;
        TextView showMsg;
        LinearLayout llShowMsg;

        public HeadHolder(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            showMsg = (TextView) itemView.findViewById(R.id.tv_show_msg);
            llShowMsg = (LinearLayout) itemView.findViewById(R.id.ll_new_msg);
        }
    }

    /**
     * Looks up every post-row view once per holder, so repeated binds of a recycled holder reuse
     * these references instead of searching the layout again.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivShowUserIcon;
        TextView tvShowUserName, tvShowUserTime, tvShowIntroduction;
        TextView tvFocus;
        TextView tvReferMe;
        ImageView ivShare, ivCommont, ivLiked;
        TextView tvDelete;

        //显示更多
        TextView tvShowMore;
        LinearLayout imageLay;

        //分享、点赞、评论数量
        TextView tvShowShare, tvShowLiked, tvShowComment;

        //评论内容
        LinearLayout commentLay;
        //有关注按钮
        TextView tvHasFocus;
        ImageView commentLayoutArrow;

        //重发按钮
        TextView tvReSend;

        public ContentHolder(View itemView) {
            super(itemView);
            this.ivShowUserIcon = (RoundedImageView) itemView.findViewById(R.id.iv_showbar_user_icon);
            this.tvShowUserName = (TextView) itemView.findViewById(R.id.tv_show_user_name);
            this.tvShowUserTime = (TextView) itemView.findViewById(R.id.tv_show_user_time);
            this.tvShowIntroduction = (TextView) itemView.findViewById(R.id.tv_show_introduction);
            this.tvFocus = (TextView) itemView.findViewById(R.id.tv_focus);
            this.tvReferMe = (TextView) itemView.findViewById(R.id.tv_refer_me);
            this.ivShare = (ImageView) itemView.findViewById(R.id.iv_share);
            this.ivCommont = (ImageView) itemView.findViewById(R.id.iv_commen);
            this.ivLiked = (ImageView) itemView.findViewById(R.id.iv_liked);
            this.tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            this.tvShowMore = (TextView) itemView.findViewById(R.id.tv_show_more);
            this.imageLay = (LinearLayout) itemView.findViewById(R.id.image_layout);
            this.commentLay = (LinearLayout) itemView.findViewById(R.id.comment_layout);
            this.tvShowShare = (TextView) itemView.findViewById(R.id.tv_share_show);
            this.tvShowLiked = (TextView) itemView.findViewById(R.id.tv_liked_show);
            this.tvShowComment = (TextView) itemView.findViewById(R.id.tv_comment_show);
            this.tvHasFocus = (TextView) itemView.findViewById(R.id.tv_has_focus);

            this.commentLayoutArrow = (ImageView) itemView.findViewById(R.id.comment_layout_arrow);

            this.tvReSend = (TextView) itemView.findViewById(R.id.tv_to_reSend);
        }
    }


}
