/*
 * Shows a fixed grid of entry tiles, one per string in a resource array chosen by inttype:
 * team_type_tsr for 1, team_um for 3 and team_type for any other value. Each tile is a TextView
 * whose compound drawable is an icon from the matching id array. zoomDrawable scales that icon to
 * a quarter of the screen width by rendering it into a bitmap through drawableToBitmap and
 * resizing it with a Matrix. A tap on a tile passes the view and its adapter position to the
 * listener set through setOnItemClickListener.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;

public class HomeStudyTypeAdapter extends RecyclerView.Adapter {

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private String[] types;
    /**
     * Selects both the label array and the icon array, and any value above 0 also gives tiles a
     * white background.
     */
    private int inttype;
    /**
     * Default icon set with eight entries, paired by index with team_type.
     */
    private int[] typeImgs = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.home_type_testcenter, R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_type_bbzx, R.mipmap.home_type_speechcraft, R.mipmap.icon_home_task};
    /**
     * Used when inttype is 3; its seven icons pair by index with team_um.
     */
    private int[] typeImgsUM = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.home_type_testcenter, R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_type_bbzx, R.mipmap.home_type_speechcraft};
    /**
     * Used when inttype is 1; its nine icons pair by index with team_type_tsr.
     */
    private int[] typeImgs2 = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_btn_xunlian, R.mipmap.icon_khgl, R.mipmap.home_type_speechcraft, R.mipmap.map_guide_homepage, R.mipmap.icon_home_task};

    public HomeStudyTypeAdapter(Context context, int inttype) {
        this.context = context;
        this.inttype = inttype;

        if (inttype == 1)
            this.types = context.getResources().getStringArray(R.array.team_type_tsr);
        else if (inttype == 3)
            this.types = context.getResources().getStringArray(R.array.team_um);
        else this.types = context.getResources().getStringArray(R.array.team_type);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_typerecycler, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder myholder = (ViewHolder) holder;
        myholder.type.setText(types[position]);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_type_class);
        int w = bitmap.getWidth();
        // Square target size computed with integer division: a 1080-pixel-wide screen gives 270 by
        // 270 pixels.
        int width = ScreenUtil.getScreenWidth(context) / 4;
        // icon set depends on the adapter type
        Drawable drawableLeft = inttype == 1 ? zoomDrawable(context.getResources().getDrawable(typeImgs2[position]), width, width) : inttype == 3 ? zoomDrawable(context.getResources().getDrawable(typeImgsUM[position]), width, width) : zoomDrawable(context.getResources().getDrawable(typeImgs[position]), width, width);
        TextDrawableUtil.settingTextDrawableTwo(context, myholder.type, drawableLeft, 2);
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the string array, so each icon array needs at least as
        // many entries as the labels it is paired with.
        return types.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView type;
        private TextView count;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.item_home_type);
            count = (TextView) view.findViewById(R.id.unread_msg_number);

            // Any positive inttype turns the tile white, not only 1 and 3.
            if (inttype > 0)
                type.setBackgroundColor(context.getResources().getColor(R.color.white));

            type.setOnClickListener(this);

            // Each tile's width is forced to a quarter of the screen width, the same value used
            // for the icon size in onBindViewHolder.
            ViewGroup.LayoutParams layoutParams = type.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(context) / 4;
            type.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so it reflects the current adapter position;
                // it is NO_POSITION (-1) when the holder is no longer bound.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The scale factor on each axis is target size over intrinsic size: a 90 by 90 icon with a 270
     * target gets 3.0 on both axes, and createBitmap with filtering returns a 270 by 270 bitmap.
     */
    private Drawable zoomDrawable(Drawable source, int width, int height) {
        int drawableWidth = source.getIntrinsicWidth();
        int drawableHeight = source.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(source);
        Matrix matrix = new Matrix();
        float scaleWidth = width / (float) drawableWidth;
        float scaleHeight = height / (float) drawableHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, drawableWidth, drawableHeight, matrix, true);
        return new BitmapDrawable(null, newbmp);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable with no intrinsic size reports -1, and Bitmap.createBitmap rejects that with
        // an IllegalArgumentException.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Only fully opaque drawables use the smaller RGB_565 format; translucent or transparent
        // ones get ARGB_8888 to keep their alpha.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, or the drawable would draw into whatever bounds it
        // had last.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
