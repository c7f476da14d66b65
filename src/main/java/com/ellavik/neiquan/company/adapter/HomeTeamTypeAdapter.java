/*
 * Lays out home-screen tool tiles from a list of TeamInfo.UserTarget, four per screen width, each
 * with a title, an icon whose resource id is stored as text in the item, and a badge shown only in
 * add mode. refush swaps the list, refushType toggles add mode, and both redraw everything.
 * Tapping a tile reports its position and the adapter's fixed inttype to the registered listener.
 * Binding also writes each item's 1-based position into its sort field, so the display order at
 * the last bind is recorded on the items themselves.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */
public class HomeTeamTypeAdapter extends RecyclerView.Adapter {


    private String[] types;
    private Context context;
    private boolean isAdd = false;
    /**
     * Fixed per adapter: it is passed back with every click and, when positive, gives the labels a
     * white background.
     */
    private int inttype;

    public HomeTeamTypeAdapter(Context context, int inttype) {
        this.context = context;
        this.inttype = inttype;
    }

    //学习练习条目
    private int[] typeStudys = new int[]{
            R.mipmap.tool_huashu

            , R.mipmap.tool_luyin
            , R.mipmap.tool_hecha
            , R.mipmap.tool_beisong

            , R.mipmap.home_type_bbzx
    };
    //销售工具
    private int[] typeTools = {
            R.mipmap.tool_meirifupan
            , R.mipmap.tool_yingxiaojincheng
            , R.mipmap.tool_renwufenpei
            , R.mipmap.tool_renwubaogao

            , R.mipmap.tool_yejipaiming
            , R.mipmap.tool_shujukanban
            , R.mipmap.tool_jijingongju
            , R.mipmap.tool_yejidaoru
            , R.mipmap.tool_yejifenpei

    };
    //团队
    private int[] typeteam = {
            R.mipmap.tool_xiaoshoujincheng
            , R.mipmap.tool_xunlianfudao
            , R.mipmap.tool_xiaozuxinxi
            , R.mipmap.tool_chengyuanguanli
    };


    /**
     * Backs both the count and the bound rows; refush replaces it with the caller's list, whose
     * items then get their sort field rewritten as rows are bound.
     */
    List<TeamInfo.UserTarget> saleToolItemInfos = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_home_typerecycler, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        TeamInfo.UserTarget info = saleToolItemInfos.get(position);
        holder.type.setText(info.title);
        // The listener is read at click time, so one registered after binding still receives
        // clicks; position is the value captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick1(position, inttype);
                }
            }
        });
        ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
        // Each tile gets a quarter of the screen width, e.g. 270 px on a 1080 px screen, so four
        // tiles fill a row.
        layoutParams1.width = ScreenUtil.getScreenWidth(context) / 4;
        holder.itemView.setLayoutParams(layoutParams1);
        Bitmap img = BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_type_class);
        int width = img.getWidth();
        // The target icon side is the screen width minus 20 dp converted to pixels, divided by
        // four.
        width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / 4;
        // info.icon must be a decimal resource id; a non-numeric value throws
        // NumberFormatException here.
        Drawable drawable = context.getResources().getDrawable(Integer.valueOf(info.icon));
        drawable = zoomDrawable(drawable, width, width);
        holder.ivContent.setImageDrawable(drawable);
        // isCheck picks the selected check box image, otherwise the add icon.
        if (info.isCheck) {
            holder.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check_box_selected));

        } else {
            holder.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.btn_icon_tianjia));
        }
        // Position 0 becomes "1" and position 3 becomes "4"; only rows that have been bound are
        // numbered.
        saleToolItemInfos.get(position).sort = (position + 1) + "";
        // The badge is visible only while add mode is on, whichever image it holds.
        if (isAdd) {
            holder.ivType.setVisibility(View.VISIBLE);
        } else {
            holder.ivType.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int positon, int inttype);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return saleToolItemInfos.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView type;
        private ImageView ivContent;
        private ImageView ivType;

        public ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.item_home_type);
            ivType = itemView.findViewById(R.id.iv_type);
            ivContent = itemView.findViewById(R.id.iv_content);
            // inttype never changes after construction, so this is decided once per holder.
            if (inttype > 0) {
                type.setBackgroundColor(context.getResources().getColor(R.color.white));
            }


        }
    }

    /**
     * Scales by w over the intrinsic width and h over the intrinsic height, e.g. a 100 px icon
     * with w of 255 gives a factor of 2.55, so the result is about w by h pixels. The drawable
     * needs a positive intrinsic size, otherwise creating the bitmap fails.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);// drawable转换成bitmap
        Matrix matrix = new Matrix();// 创建操作图片用的Matrix对象
        float sx = ((float) w / width); // 计算缩放比例
        float sy = ((float) h / height);
        matrix.postScale(sx, sy); // 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);// 建立新的bitmap，其内容是对原bitmap的缩放后的图
        return new BitmapDrawable(null, newbmp);
    }

    private Bitmap drawableToBitmap(Drawable drawable) // drawable 转换成bitmap
    {
        int width = drawable.getIntrinsicWidth();   // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        // Drawables that are not opaque keep an alpha channel in ARGB_8888; opaque ones use
        // RGB_565 at half the bytes per pixel.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;   // 取drawable的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应bitmap的画布
        // The bounds must match the bitmap so draw covers it exactly instead of using whatever
        // bounds the drawable had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把drawable内容画到画布中
        return bitmap;
    }


    public void refush(List<TeamInfo.UserTarget> saleToolItemInfos) {
        this.saleToolItemInfos = saleToolItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Turns add mode on or off and rebinds every row so all badges appear or vanish together.
     */
    public void refushType(boolean b) {
        this.isAdd = b;
        notifyDataSetChanged();
    }
}
