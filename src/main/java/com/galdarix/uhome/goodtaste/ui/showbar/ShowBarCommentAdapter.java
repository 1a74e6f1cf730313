/*
 * Lists the comments on one show, giving each row one of two layouts depending on whether its
 * author id equals the signed-in user's id from UserStore. Rows for the user's own comments use a
 * layout that has a delete control. Binding fills the avatar, a shortened nickname, the message
 * (with a highlighted "reply to" prefix when the comment answers someone) and the creation time.
 * Delete clicks and avatar clicks are passed to the ShowBarInterface given to the constructor.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.CommentShowInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;

import java.util.List;

public class ShowBarCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommentShowInfo> commentShowInfos;

    private Context mContext;

    private List<Integer> item;

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int MY_COMMENT = 100;

    private static final int OTHER_COMMENT = -100;
    ShowBarInterface showBarInterface;
    private UserStore userStore;

    //构造函数
    public ShowBarCommentAdapter(Context mContext, List<CommentShowInfo> commentShowInfos, List<Integer> item, ShowBarInterface showBarInterface,UserStore userStore) {
        this.commentShowInfos = commentShowInfos;
        // Only the application context is kept, and it also serves layout inflation and resource
        // lookups below.
        this.mContext = mContext.getApplicationContext();
        this.item = item;
        this.showBarInterface = showBarInterface;
        this.userStore = userStore;
    }

    @Override
    public int getItemViewType(int position) {
        // getFromUser() is dereferenced, so each comment needs a non-null author id; a comment
        // whose author is the signed-in user gets MY_COMMENT.
        if (commentShowInfos.get(position).getFromUser().equals(userStore.getUserId()) ) {
            return MY_COMMENT;
        } else {
            return OTHER_COMMENT;
        }
    }


    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, which are the only values
        // getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == MY_COMMENT) {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_show_bar_mine_comments, parent, false);
            viewHolder = new MyCommentHolder(view1);
        } else if (viewType == OTHER_COMMENT) {
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_show_bar_all_comments, parent, false);
            viewHolder = new CommentHolder(view2);
        }
        return viewHolder;
    }


    //onBindview 重绘数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyCommentHolder) {
            final MyCommentHolder holder1 = (MyCommentHolder) holder;
            // The comment is captured as final so the click listeners below act on this row's
            // data.
            final CommentShowInfo info = commentShowInfos.get(position);
            UserInfo fromUserInfo = info.getFromUserInfo();
            final UserInfo toUserInfo = info.getToUserInfo();
            if (fromUserInfo != null) {
                ImageDownLoader.get(mContext).display(fromUserInfo.getAvater(), R.drawable.head_default_icon, holder1.userImage);
                String nickName = fromUserInfo.getNickName();
                // Names longer than eleven characters are cut to their first ten plus "...", so a
                // twelve-character name shows as thirteen characters, while an eleven-character
                // name is kept whole.
                if (nickName.length() > 11) {
                    nickName = nickName.substring(0, 10) + "...";
                }
                holder1.userName.setText(nickName);

                String commnetMsg = info.getContent();
                // Null content is shown as the literal text "null".
                if (commnetMsg == null) {
                    commnetMsg = "null";
                }
                if (toUserInfo != null) {//回复
                    // The reply line is the formatted reply string holding the target's nickname,
                    // followed by the comment text.
                    String msg = mContext.getString(R.string.show_commet_reply, toUserInfo.getNickName()) + commnetMsg;
                    SpannableStringBuilder builder = new SpannableStringBuilder(msg);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.reply_people));
                    // Colours the characters from index 2 up to 2 plus the target's full nickname
                    // length; for the nickname "Ann" that is indices 2 to 5. The range assumes the
                    // formatted string places the nickname at offset 2.
                    builder.setSpan(span, 2, 2 + toUserInfo.getNickName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder1.userMessage.setText(builder);
                } else {//评论
                    holder1.userMessage.setText(commnetMsg);
                }
                holder1.userDate.setText(info.getCreateTime());


            } else {
                // Without author info the row gets the default head image, a blank name and the
                // raw content with no reply prefix.
                ImageDownLoader.get(mContext).display("", R.drawable.head_default_icon, holder1.userImage);
                holder1.userName.setText("");
                holder1.userMessage.setText(info.getContent());

                holder1.userDate.setText(info.getCreateTime());
            }
            // Only own-comment rows have this control; it passes the comment id, its author id and
            // the position captured at bind time.
            holder1.tvShowDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBarInterface.deleteComment(info.getId(), info.getFromUser(), position);
                }
            });
            // Opens the author's page only when author info is present; otherwise the tap does
            // nothing.
            holder1.userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getFromUserInfo() != null) {
                        showBarInterface.goUserPage(info.getFromUserInfo().getUserId());
                    }
                }
            });

        } else if (holder instanceof CommentHolder) {
            // Other people's comments are bound the same way as own ones, but with no delete
            // control.
            CommentHolder holder1 = (CommentHolder) holder;
            final CommentShowInfo info = commentShowInfos.get(position);
            UserInfo fromUserInfo = info.getFromUserInfo();
            UserInfo toUserInfo = info.getToUserInfo();
            if (fromUserInfo != null) {
                ImageDownLoader.get(mContext).display(fromUserInfo.getAvater(), R.drawable.head_default_icon, holder1.userImage);
                String nickName = fromUserInfo.getNickName();
                if (nickName.length() > 11) {
                    nickName = nickName.substring(0, 10) + "...";
                }
                holder1.userName.setText(nickName);
                String commnetMsg = info.getContent();
                if (commnetMsg == null) {
                    commnetMsg = "null";
                }
                if (toUserInfo != null) {//回复
                    String msg = mContext.getString(R.string.show_commet_reply, toUserInfo.getNickName()) + commnetMsg;
                    SpannableStringBuilder builder = new SpannableStringBuilder(msg);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.reply_people));
                    builder.setSpan(span, 2, 2 + toUserInfo.getNickName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder1.userMessage.setText(builder);
                } else {//评论
                    holder1.userMessage.setText(commnetMsg);
                }

                holder1.userDate.setText(info.getCreateTime());
            } else {
                ImageDownLoader.get(mContext).display("", R.drawable.head_default_icon, holder1.userImage);
                holder1.userName.setText("");
                holder1.userMessage.setText(info.getContent());

                holder1.userDate.setText(info.getCreateTime());
            }
            holder1.userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getFromUserInfo() != null) {
                        showBarInterface.goUserPage(info.getFromUserInfo().getUserId());
                    }
                }
            });


        }
    }

    //获取itemview的个数
    @Override
    public int getItemCount() {
        // One row per comment in the list passed to the constructor.
        return commentShowInfos.size();
    }

    //创建ViewHolder
    class CommentHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView userMessage;
        TextView userDate;
        TextView showMore;
        TextView tvReply;
        TextView tvPeople;

        public CommentHolder(View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.iv_showbar_comment_user_icon);
            userDate = (TextView) itemView.findViewById(R.id.tv_show_time);
            userName = (TextView) itemView.findViewById(R.id.tv_show_username);
            userMessage = (TextView) itemView.findViewById(R.id.tv_user_comment);
            showMore = (TextView) itemView.findViewById(R.id.tv_show_comment_more);
            tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
            tvPeople = (TextView) itemView.findViewById(R.id.tv_people);
        }
    }

    /**
     * Holder for the signed-in user's comments; it differs from CommentHolder only in the extra
     * delete view.
     */
    class MyCommentHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView userMessage;
        TextView userDate;
        TextView showMore;
        TextView tvShowDelete;
        TextView tvReply;
        TextView tvPeople;

        public MyCommentHolder(View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.iv_showbar_comment_user_icon);
            userDate = (TextView) itemView.findViewById(R.id.tv_show_time);
            userName = (TextView) itemView.findViewById(R.id.tv_show_username);
            userMessage = (TextView) itemView.findViewById(R.id.tv_user_comment);
            showMore = (TextView) itemView.findViewById(R.id.tv_show_comment_more);
            tvShowDelete = (TextView) itemView.findViewById(R.id.tv_show_delete);
            tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
            tvPeople = (TextView) itemView.findViewById(R.id.tv_people);
        }
    }

}
