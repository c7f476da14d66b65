/*
 * Turns a fixed list of home-screen categories into a row of equal-width cells, each a TextView
 * with a scaled icon attached to its text. The constant passed as inttype is kept in a field and
 * read at each stage. The constructor uses it to choose the string array, onBindViewHolder uses it
 * to choose the matching icon array, and the ViewHolder uses it to choose the background. Icons
 * are rasterised by drawableToBitmap and then resized by zoomDrawable to a quarter of the screen
 * width. Taps go through the ViewHolder to the single OnItemClickListener set by
 * setOnItemClickListener.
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

public class HomeAcqeTypeAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;//设置RecyclerView的点击事件
    private String[] types;
    private Context context;
    private int inttype;
    /**
     * Icons for the default mode, matched by index to the team_type strings: entry i is drawn
     * beside title i.
     */
    private int[] typeImgs = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.home_type_testcenter,
            R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_type_bbzx, R.mipmap.home_type_speechcraft, R.mipmap.icon_home_task};
    /**
     * Icons for mode 3 (team_um strings): the default list minus its last entry.
     */
    private int[] typeImgsUM = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.home_type_testcenter,
            R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_type_bbzx, R.mipmap.home_type_speechcraft};

    /**
     * Icons for mode 1 (team_type_tsr strings). The order differs from typeImgs; for example,
     * index 2 is team_guide_homepage here but home_type_testcenter there.
     */
    private int[] typeImgs2 = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan,
            R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_btn_xunlian, R.mipmap.icon_khgl, R.mipmap.home_type_speechcraft, R.mipmap.map_guide_homepage, R.mipmap.icon_home_task};

    /**
     * inttype picks the title list: 1 gives team_type_tsr, 3 gives team_um, and any other value
     * gives team_type. The same value later picks the icon array, and a value above 0 also gives
     * white backgrounds. It is only assigned here, so the strings and icons stay paired.
     */
    public HomeAcqeTypeAdapter(Context context,int inttype) {
        this.context = context;
        this.inttype = inttype;
        if (inttype == 1) {
            types = context.getResources().getStringArray(R.array.team_type_tsr);
        } else {
            if (inttype==3){
                types = context.getResources().getStringArray(R.array.team_um);
            }else {
                types = context.getResources().getStringArray(R.array.team_type);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_typerecycler, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.type.setText(types[i]);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_type_class);
        int i1 = bitmap.getWidth();
        // A cell is a quarter of the screen width, the same width the ViewHolder sets. On a 1080
        // px screen that is 270 px, and the icon is stretched to 270×270.
        int itemWidth = ScreenUtil.getScreenWidth(context) / 4;
        Drawable drawable1;
        if (inttype == 1) {
            drawable1 = zoomDrawable(context.getResources().getDrawable(typeImgs2[i]), itemWidth, itemWidth);
        } else {
            if (inttype == 3) {
                drawable1 = zoomDrawable(context.getResources().getDrawable(typeImgsUM[i]), itemWidth, itemWidth);
            } else {
                drawable1 = zoomDrawable(context.getResources().getDrawable(typeImgs[i]), itemWidth, itemWidth);
            }
        }
        // The scaled icon is attached to the title TextView through TextDrawableUtil, so one
        // TextView carries both the text and the image.
        TextDrawableUtil.settingTextDrawableTwo(context, holder.type, drawable1, 2);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the string array alone. The chosen icon array needs at least as
        // many entries, or indexing at bind time throws ArrayIndexOutOfBoundsException.
        return types.length;
    }

    //监听RecyclerView的点击事件
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView type;
        private TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.item_home_type);
            count = (TextView) itemView.findViewById(R.id.unread_msg_number);
            // Any mode above 0 paints the cell white. A mode of 0 or below keeps the layout's own
            // background.
            if (inttype > 0) {
                type.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            type.setOnClickListener(this);
            ViewGroup.LayoutParams para;
            para = type.getLayoutParams();
            // Fixes the cell at a quarter of the screen width, so four cells fill one screen
            // width.
            para.width = ScreenUtil.getScreenWidth(context) / 4;
            type.setLayoutParams(para);
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are dropped. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while the data is being updated.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    //设置RecyclerView的点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    //w、h 为缩放后的图片宽高
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        // Each axis gets its own scale factor (target size over intrinsic size), so the aspect
        // ratio is not kept. A 96×72 icon zoomed to 270×270 is scaled 2.8125 wide and 3.75 high.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable); // drawable 转换成 bitmap
        Matrix matrix = new Matrix();
        // 创建操作图片用的 Matrix 对象
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // Reads the whole intrinsic area of the source and applies the matrix with filtering on,
        // giving a bitmap of about w×h.
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);// 创建新的图片
        Drawable newdrawable = new BitmapDrawable(null, newbmp);
        return newdrawable;
    }

    /**
     * drawable 转换成 bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth(); // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables use the smaller RGB_565 format. Anything translucent or transparent
        // uses ARGB_8888 so its alpha is kept.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565; // 取 drawable 的颜色格式
        // Bitmap.createBitmap throws for widths or heights of 0 or below. Drawables without an
        // intrinsic size, which report -1, therefore cannot pass through here; sized images such
        // as the mipmaps can.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap); // 建立对应 bitmap 的画布
        // A Drawable paints into its bounds, so the bounds are set to the full bitmap before
        // drawing. Otherwise the drawable would paint into an empty rectangle.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas); // 把 drawable 内容画到画布中
        return bitmap;
    }
}
