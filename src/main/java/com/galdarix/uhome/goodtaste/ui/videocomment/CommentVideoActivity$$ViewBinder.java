/*
 * Connects the comment-video screen's Java fields to the views in its layout and later disconnects
 * them. bind looks up each view by resource id in source, casts it to the type of the matching
 * field on the target activity, and stores it there. unbind sets those same fields back to null.
 * The two methods must stay in step: every field assigned in bind is cleared in unbind.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdarix.uhome.goodtaste.R;

/**
 * T is bounded by CommentVideoActivity so that the generated code can write that activity's
 * package-visible view fields directly.
 */
public class CommentVideoActivity$$ViewBinder<T extends CommentVideoActivity> implements ButterKnife.c<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_check_all_comment, "field 'tvCheckAllComment'");
        target.tvCheckAllComment = finder.castView(view, R.id.tv_check_all_comment, "field 'tvCheckAllComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_nomessage_text, "field 'tvNoComment'");
        target.tvNoComment = finder.castView(view, R.id.tv_nomessage_text, "field 'tvNoComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = (View) finder.findRequiredView(source, R.id.ll_video_detail, "field 'llVideoDetail'");
        target.llVideoDetail = finder.castView(view, R.id.ll_video_detail, "field 'llVideoDetail'");
        view = (View) finder.findRequiredView(source, R.id.lv_more_video, "field 'lvMoreVideo'");
        target.lvMoreVideo = finder.castView(view, R.id.lv_more_video, "field 'lvMoreVideo'");
        view = (View) finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
        target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
        view = (View) finder.findRequiredView(source, R.id.vod_media_controller_vod, "field 'mMediaController'");
        target.mMediaController = finder.castView(view, R.id.vod_media_controller_vod, "field 'mMediaController'");
        view = (View) finder.findRequiredView(source, R.id.tv_name_video, "field 'tvNameVideo'");
        target.tvNameVideo = finder.castView(view, R.id.tv_name_video, "field 'tvNameVideo'");
        view = (View) finder.findRequiredView(source, R.id.rl_video_comment, "field 'rlVideoComment'");
        target.rlVideoComment = finder.castView(view, R.id.rl_video_comment, "field 'rlVideoComment'");
        view = (View) finder.findRequiredView(source, R.id.video_comment_five, "field 'videoCommentFive'");
        target.videoCommentFive = finder.castView(view, R.id.video_comment_five, "field 'videoCommentFive'");
        view = (View) finder.findRequiredView(source, R.id.ll_video_bottom, "field 'llVideoBottom'");
        target.llVideoBottom = finder.castView(view, R.id.ll_video_bottom, "field 'llVideoBottom'");
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view = (View) finder.findRequiredView(source, R.id.rl_style, "field 'rlStyle'");
        target.rlStyle = finder.castView(view, R.id.rl_style, "field 'rlStyle'");
        view = (View) finder.findRequiredView(source, R.id.et_input_message, "field 'etInputMessage'");
        target.etInputMessage = finder.castView(view, R.id.et_input_message, "field 'etInputMessage'");
        view = (View) finder.findRequiredView(source, R.id.imb_like, "field 'imbLike'");
        target.imbLike = finder.castView(view, R.id.imb_like, "field 'imbLike'");
        view = (View) finder.findRequiredView(source, R.id.imb_give, "field 'imbGive'");
        target.imbGive = finder.castView(view, R.id.imb_give, "field 'imbGive'");
        view = (View) finder.findRequiredView(source, R.id.imb_sing_up, "field 'imbSingUp'");
        target.imbSingUp = finder.castView(view, R.id.imb_sing_up, "field 'imbSingUp'");
        view = (View) finder.findRequiredView(source, R.id.tv_message_send, "field 'tvMessageSend'");
        target.tvMessageSend = finder.castView(view, R.id.tv_message_send, "field 'tvMessageSend'");
        view = (View) finder.findRequiredView(source, R.id.ll_Im_group, "field 'llImbGroup'");
        // This last field is the container of the three action buttons that the activity swaps
        // with the send button when the input gains focus.
        target.llImbGroup = finder.castView(view, R.id.ll_Im_group, "field 'llImbGroup'");
    }

    @Override
    public void unbind(T target) {
        target.tvCheckAllComment = null;
        target.tvNoComment = null;
        target.tvName = null;
        target.ivIcon = null;
        target.tvCount = null;
        target.tvComment = null;
        target.llVideoDetail = null;
        target.lvMoreVideo = null;
        target.lvComment = null;
        target.mMediaController = null;
        target.tvNameVideo = null;
        target.rlVideoComment = null;
        target.videoCommentFive = null;
        target.llVideoBottom = null;
        target.ivShare = null;
        target.rlStyle = null;
        target.etInputMessage = null;
        target.imbLike = null;
        target.imbGive = null;
        target.imbSingUp = null;
        target.tvMessageSend = null;
        target.llImbGroup = null;
    }
}
