/*
 * Shows chat messages in a RecyclerView, one row per MessageInfo. For each row it decides whether
 * the current user sent the message, then reveals the text, image, voice or video views for that
 * type. refresh and setDatas replace the whole list and redraw every row. Each bound row sets
 * click handlers that open a full image, open a video screen, or start voice playback through
 * EaseChatRowVoicePlayClickListener. That class's static playMsgId and isPlaying fields decide
 * whether a voice row shows its running animation. Helpers for cached thumbnails, a background
 * image decode task and a one-shot MediaPlayer sit alongside.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.ImageUtils;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ShowBigImageActivity;
import com.ellavik.neiquan.company.activity.ShowVideoActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.MessageInfo;
import com.ellavik.neiquan.company.listener.EaseChatRowVoicePlayClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A single layout, item_chatlist, serves every row. Its sent and received halves sit side by side
 * and are shown or hidden per message.
 */
public class ChatListdapter extends BaseRecycleViewAdapter {

    /**
     * Used to load images and to call startActivity. The voice click handlers cast it to Activity,
     * so voice rows need an adapter built with an Activity context.
     */
    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 before the first refresh. refresh and setDatas
     * assign the caller's list here without copying it.
     */
    private List<MessageInfo> itemInfos = new ArrayList<>();
    public ChatListdapter(Context context) {
        this.context = context;
    }

    /**
     * Optional; taps on a row do nothing while it is null.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the layout params from the RecyclerView without
        // attaching the view, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // The listener captures the position this row was bound at. It is replaced on each rebind,
        // so it always matches the message now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            final MessageInfo info = itemInfos.get(position);
            // A message without a sender skips all of the setup below.
            if (info != null && info.getFrom() != null) {
                // A message counts as sent when its sender equals the "phone" value in
                // MyApplication.spUtil. For example, with "bob" stored, a message from "bob" uses
                // the send layout and one from "alice" uses the received layout.
                if (info.getFrom().equals(MyApplication.spUtil.get("phone"))) {
                    //---------------以下是发出去的所有类型消息展示--------------
                    vh.rlReceived.setVisibility(View.GONE);
                    vh.rlSend.setVisibility(View.VISIBLE);
                    vh.ivVoice.setVisibility(View.GONE);
                    // Avatar and nickname come from the message's ext map. Both are set only when
                    // the nickname key is present, even though the head image is read from a
                    // different key.
                    if (info.getExt() != null && info.getExt().get("kCHAT_MESSAGE_EXT_NICKNAME_KEY") != null) {
                        GlideUtil.glideImgRound(context, (String) info.getExt().get("kCHAT_MESSAGE_EXT_HEADIMAGE"), vh.ivHead);
                        vh.tvUserId.setText((String) info.getExt().get("kCHAT_MESSAGE_EXT_NICKNAME_KEY"));
                    }
                    //判断消息类型
                    if (info.getType() != null) {

                        //调用：EaseSmileUtils.getSmiledText(context, (String) spanned)获取Spannable 再执行如下代码
                        if (info.getType().equals("TXT")) {
                            // getSmiledText turns emoji codes in the body into image spans.
                            // Passing SPANNABLE keeps those spans on the TextView.
                            Spannable span = EaseSmileUtils.getSmiledText(context, info.getBody().message);
                            vh.ivPlay.setVisibility(View.GONE);
                            vh.ivVoice.setVisibility(View.GONE);
                            vh.ivContent.setVisibility(View.GONE);
                            vh.tvChatcontent.setText(span, TextView.BufferType.SPANNABLE);
                        } else if (info.getType().equals("IMAGE")) {
                            vh.ivVoice.setVisibility(View.GONE);
                            // The text is cleared so that a recycled row which last showed a text
                            // message does not show it next to the picture.
                            vh.tvChatcontent.setText("");
                            vh.ivContent.setVisibility(View.VISIBLE);
                            // The thumbnail loads from remoteUrl, the same value handed to the
                            // full-screen viewer under the "localUrl" extra.
                            GlideUtil.glideImg(context, info.getBody().remoteUrl, vh.ivContent);
                            vh.ivVoice.setVisibility(View.GONE);
                            vh.ivPlay.setVisibility(View.GONE);
                            vh.ivContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, ShowBigImageActivity.class);
                                    intent.putExtra("localUrl", info.getBody().remoteUrl);
                                    context.startActivity(intent);
                                }
                            });
                        } else if (info.getType().equals("VOICE")) {
                            vh.ivVoice.setVisibility(View.VISIBLE);
                            vh.ivContent.setVisibility(View.GONE);
                            // The animated icon is shown only while the listener's static state
                            // says this exact message is playing. For example, playMsgId "m1" with
                            // isPlaying true animates the row whose msgId is "m1", and a row with
                            // "m2" shows the still icon. This restores the animation when a row is
                            // rebound after scrolling.
                            if (EaseChatRowVoicePlayClickListener.playMsgId != null
                                    && EaseChatRowVoicePlayClickListener.playMsgId.equals(info.getMsgId())
                                    && EaseChatRowVoicePlayClickListener.isPlaying) {
                                // voice_to_icon must be an AnimationDrawable, because getDrawable
                                // is cast to that type before start is called.
                                vh.ivVoice.setImageResource(R.drawable.voice_to_icon);
                                ((AnimationDrawable) vh.ivVoice.getDrawable()).start();
                            } else {
                                vh.ivVoice.setImageResource(R.drawable.ease_chatto_voice_playing);
                            }
                            // Each tap builds a fresh listener that carries the message, the icon
                            // to animate and the Activity. Its onClick is then called with the
                            // send container view.
                            vh.ivVoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    /****************************点击后播放动画需要用到的参数*************************************************/
                                    new EaseChatRowVoicePlayClickListener(info, vh.ivVoice, (Activity) context).onClick(vh.rlSend);
                                }
                            });
                            vh.ivPlay.setVisibility(View.GONE);
                        } else if (info.getType().equals("VIDEO")) {
                            vh.ivVoice.setVisibility(View.GONE);
                            vh.tvChatcontent.setText("");
                            String localThumb = info.getBody().localThumb;
                            vh.ivPlay.setVisibility(View.VISIBLE);
                            vh.ivVoice.setVisibility(View.GONE);
                            vh.ivContent.setVisibility(View.VISIBLE);
                            // With an empty thumbnail URL the default image is shown instead.
                            if (!TextUtils.isEmpty(info.getBody().thumbnailUrl)) {
                                GlideUtil.glideImg(context, info.getBody().thumbnailUrl, vh.ivContent);
                            } else {
                                vh.ivContent.setImageResource(R.drawable.ease_default_image);
                            }
                            vh.ivContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, ShowVideoActivity.class);
                                    // The whole MessageInfo goes in as an extra, so it must be
                                    // Serializable or Parcelable for putExtra to accept it.
                                    intent.putExtra("msg", info);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    //---------------以下是接收到的所有类型消息展示--------------
                    vh.rlReceived.setVisibility(View.VISIBLE);
                    vh.rlSend.setVisibility(View.GONE);
                    // When the nickname key is absent, the name and avatar are cleared here, so a
                    // recycled row does not keep another sender's identity.
                    if (info.getExt() != null && info.getExt().get("kCHAT_MESSAGE_EXT_NICKNAME_KEY") != null) {
                        vh.tvUserIdReceived.setText((String) info.getExt().get("kCHAT_MESSAGE_EXT_NICKNAME_KEY"));
                        GlideUtil.glideImgRound(context, (String) info.getExt().get("kCHAT_MESSAGE_EXT_HEADIMAGE"), vh.ivHeadReceived);
                    } else {
                        vh.tvUserIdReceived.setText("");
                        vh.ivHeadReceived.setImageDrawable(null);
                    }

                    //判断消息类型
                    if (info.getType() != null) {
                        if (info.getType().equals("TXT")) {
                            vh.ivVoiceReceived.setVisibility(View.GONE);
                            vh.ivVoiceReceived.setVisibility(View.GONE);
                            vh.ivPlayReceived.setVisibility(View.GONE);
                            vh.ivContentReceived.setVisibility(View.GONE);
                            Spannable span = EaseSmileUtils.getSmiledText(context, info.getBody().message);
                            vh.tvChatcontentReceived.setText(span, TextView.BufferType.SPANNABLE);
                        } else if (info.getType().equals("IMAGE")) {
                            vh.ivVoiceReceived.setVisibility(View.GONE);
                            vh.ivVoiceReceived.setVisibility(View.GONE);
                            vh.ivPlayReceived.setVisibility(View.GONE);
                            vh.ivContentReceived.setVisibility(View.VISIBLE);
                            GlideUtil.glideImg(context, info.getBody().remoteUrl, vh.ivContentReceived);
                            vh.ivContentReceived.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, ShowBigImageActivity.class);
                                    intent.putExtra("localUrl", info.getBody().remoteUrl);
                                    context.startActivity(intent);
                                }
                            });
                        } else if (info.getType().equals("VOICE")) {
                            vh.ivVoiceReceived.setVisibility(View.VISIBLE);
                            vh.ivPlayReceived.setVisibility(View.GONE);
                            vh.ivContentReceived.setVisibility(View.GONE);
                            if (EaseChatRowVoicePlayClickListener.playMsgId != null
                                    && EaseChatRowVoicePlayClickListener.playMsgId.equals(info.getMsgId())
                                    && EaseChatRowVoicePlayClickListener.isPlaying) { // 目前播放的message一样&&在播放状态
                                vh.ivVoiceReceived.setImageResource(R.drawable.voice_to_icon);
                                ((AnimationDrawable) vh.ivVoiceReceived.getDrawable()).start();
                            } else {
                                vh.ivVoiceReceived.setImageResource(R.drawable.ease_chatfrom_voice_playing); //提前设置暂停图标
                            }
                            vh.ivVoiceReceived.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    /*********************点击后播放动画需要用到的参数***********************************/
                                    new EaseChatRowVoicePlayClickListener(info, vh.ivVoiceReceived, (Activity) context).onClick(vh.rlSend);
                                }
                            });
                        } else if (info.getType().equals("VIDEO")) {
                            vh.ivVoiceReceived.setVisibility(View.GONE);
                            String localThumb = info.getBody().localThumb;
                            vh.ivPlayReceived.setVisibility(View.VISIBLE);
                            vh.ivVoiceReceived.setVisibility(View.GONE);
                            vh.ivContentReceived.setVisibility(View.VISIBLE);
                            // TextUtils.isEmpty is true for both null and "", so either case falls
                            // back to the default image.
                            if (!TextUtils.isEmpty(info.getBody().thumbnailUrl)) {
                                GlideUtil.glideImg(context, info.getBody().thumbnailUrl, vh.ivContentReceived);
                            } else {
                                vh.ivContentReceived.setImageResource(R.drawable.ease_default_image);
                            }
                            vh.ivContentReceived.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, ShowVideoActivity.class);
                                    intent.putExtra("msg", info);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Fields whose names end in Received use ids ending in 1 and belong to the received half; the
     * others belong to the sent half.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_userhead1)
        ImageView ivHeadReceived;
        @BindView(R.id.tv_chatcontent1)
        TextView tvChatcontentReceived;
        @BindView(R.id.tv_userid1)
        TextView tvUserIdReceived;
        @BindView(R.id.iv_userhead)
        ImageView ivHead;
        @BindView(R.id.tv_chatcontent)
        TextView tvChatcontent;
        @BindView(R.id.tv_userid)
        TextView tvUserId;
        @BindView(R.id.rl_received)
        RelativeLayout rlReceived;
        @BindView(R.id.rl_send)
        RelativeLayout rlSend;
        @BindView(R.id.image)
        ImageView ivContent;
        @BindView(R.id.image1)
        ImageView ivContentReceived;
        @BindView(R.id.iv_voice)
        ImageView ivVoice;
        @BindView(R.id.iv_voice1)
        ImageView ivVoiceReceived;
        @BindView(R.id.chatting_status_btn)
        ImageView ivPlay;
        @BindView(R.id.chatting_status_btn1)
        ImageView ivPlayReceived;

        ViewHolder(View view) {
            super(view);
            // Fills every annotated field when the holder is built, and throws if any id is
            // missing from item_chatlist.
            ButterKnife.bind(this, view);
        }

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Keeps the caller's list itself. Later changes to that list reach the screen only after
     * another notify call.
     */
    public void refresh(List<MessageInfo> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }

    /**
     * Reports the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    /**
     * The second argument tells which view in the row was clicked, as chosen by whoever builds a
     * ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int view);
    }


    /**
     * refresh data
     *
     * @param datas
     */
    @Override
    public void setDatas(List datas) {
        // The list goes to the base class first, then is kept here for binding. The raw List is
        // assigned to List<MessageInfo> without a check, so any element that is not a MessageInfo
        // fails only when its row is bound.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Stores a listener, a position and a view type when built, and forwards them on click. The
     * listener must be non-null, because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener pool, int po, int type) {
            this.onItemViewClickListener = pool;
            this.position = po;
            this.viewtype = type;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    /**
     * Uses the cached bitmap for thumbernailPath when there is one. Otherwise it shows the default
     * image at once and decodes in the background.
     */
    private void showImageView(String thumbernailPath, String localFullSizePath, ImageView imageView, MessageInfo.ResponseInfoBean imgBody) {
        Bitmap bitmap = EaseImageCache.getInstance().get(thumbernailPath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ease_default_image);
            // Both paths are passed, but the task reads only the first one; its fallback is
            // imgBody.remoteUrl, read as a file path.
            new DownLoadImageTask(imageView, imgBody).execute(thumbernailPath, localFullSizePath);
        }
    }

    private void showVideoThumbView(final String localThumb, final ImageView imageView, String iconPath, final MessageInfo message) {

        // first check if the thumbnail image already loaded into cache
        Bitmap bitmap = EaseImageCache.getInstance().get(localThumb);
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            imageView.setImageBitmap(bitmap);
        } else {
            // The file is read and decoded off the main thread. onPostExecute then caches the
            // bitmap under localThumb so that later binds can reuse it.
            new AsyncTask<Void, Void, Bitmap>() {

                protected Bitmap doInBackground(Void... params) {
                    Bitmap thumbnailBitmap = null;
                    if (new File(localThumb).exists()) {
                        // When the file does not exist the result stays null, and onPostExecute
                        // takes its else branch.
                        thumbnailBitmap = ImageUtils.decodeScaleImage(localThumb, 250, 250);
                    }
                    return thumbnailBitmap;
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    super.onPostExecute(result);
                    if (result != null) {
                        EaseImageCache.getInstance().put(localThumb, result);
                        imageView.setImageBitmap(result);

                    } else {
                        if (message.getBody().remoteUrl != null) {
                            // remote image
                            EaseCommonUtils.isNetWorkConnected(context);
                        }
                    }
                }
            }.execute();
        }
    }

    class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {

        private MessageInfo.ResponseInfoBean imgBody;
        private ImageView imageView;

        public DownLoadImageTask(ImageView iv, MessageInfo.ResponseInfoBean imgBody) {
            imageView = iv;
            this.imgBody = imgBody;
        }

        /**
         * Set from params[0] during the background run. onPostExecute therefore caches the bitmap
         * under the thumbnail path even when the fallback file was the one decoded.
         */
        String lastPath = "";

        @Override
        protected Bitmap doInBackground(String... params) {
            lastPath = params[0];
            // read thumbnail file
            if (new File(params[0]).exists()) {
                return EaseImageUtils.decodeScaleImage(params[0], 250, 250);
            } else {
                // The fallback reads remoteUrl as a local file path. A value that is not an
                // existing file gives null, which leaves the default image in place.
                if (new File(imgBody.remoteUrl).exists())
                    return EaseImageUtils.decodeScaleImage(imgBody.remoteUrl, 250, 250);
            }

            return null;
        }

        protected void onPostExecute(Bitmap image) {
            // A null result leaves the default image showing and caches nothing.
            if (image != null) {
                imageView.setImageBitmap(image);
                EaseImageCache.getInstance().put(lastPath, image);
            }
        }
    }

    /**
     * prepare runs synchronously, so this call blocks until the file at localPath is ready. On an
     * IOException the player is released and nothing plays.
     */
    public void initPlay(String localPath) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(localPath);
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mp.release();
            return;
        }
        // No reference to the player survives this method, so it releases itself when playback
        // finishes.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp.start();
    }

}
