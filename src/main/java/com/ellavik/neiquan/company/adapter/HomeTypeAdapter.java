/*
 * Builds a fixed set of home-screen tiles, each with an icon and a label, and reports taps by
 * adapter position to an OnItemClickListener. The type passed to the constructor picks the string
 * array that supplies the labels. onBindViewHolder picks an icon array by type and indexes both
 * arrays with the row position. The item count follows the label array, so the icon array in use
 * needs at least as many entries as there are labels.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ScreenUtil;

public class HomeTypeAdapter extends RecyclerView.Adapter {
    private String[] types ;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Icon resource ids matched by index to the label at the same position. typeImgs and
     * typeImgsTsr hold seven entries each, and typeImgsUm holds six.
     */
    private   int[]   typeImgs={R.mipmap.home_btn_mbgl,R.mipmap.home_type_testcenter,R.mipmap.home_btn_prp,R.mipmap.home_btn_hygl,R.mipmap.home_type_xxxl,R.mipmap.home_btn_jxpm  ,   R.mipmap.home_btn_xxxz};
    private   int[]   typeImgsUm={R.mipmap.home_btn_mbgl,R.mipmap.home_type_testcenter,R.mipmap.home_btn_prp,R.mipmap.home_btn_hygl,R.mipmap.home_type_xxxl,R.mipmap.home_btn_jxpm, };
    private   int[]   typeImgsTsr={R.mipmap.home_btn_mbgl,R.mipmap.home_btn_mrxl,R.mipmap.home_btn_gkxx,R.mipmap.home_btn_prp,R.mipmap.home_btn_hygl,R.mipmap.home_btn_jxpm, R.mipmap.home_btn_xxxz};

    /**
     * Screen variant chosen by the caller. Types 1 and 3 each select their own label array, and
     * any other value selects the default one.
     */
    private   int  type;

    public HomeTypeAdapter(Context context, int  type) {
       this.context=context;
        this.type=type;
        if (type==1){
            types = context.getResources().getStringArray(R.array.team_type_tsr);
        } else   if (type==3){
            types = context.getResources().getStringArray(R.array.team_um);
        }
        else
            {
            types = context.getResources().getStringArray(R.array.team_type);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_typerecycler, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Type 1 uses the typeImgsTsr icons. For any other type, 3 included, binding reaches the
        // final branch and uses typeImgs.
        if(type==1){
            viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(typeImgsTsr[position]));

        }else   if(type==1){
            viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(typeImgsUm[position]));

        }
        else{
              viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(typeImgs[position]));
        }
        viewHolder.type.setText(types[position]);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the labels, so an icon array shorter than the label array
        // throws ArrayIndexOutOfBoundsException during binding.
        return types.length;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The click target and label width are set up once per holder, not on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView type;
        private ImageView ivContent;
        private RelativeLayout rlContent;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.item_home_type);
            ivContent = (ImageView) view.findViewById(R.id.iv_content);
            rlContent=(RelativeLayout) view.findViewById(R.id.rl_content);
            // Taps are caught on the tile container rather than on the whole item view.
            rlContent.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams=type.getLayoutParams();
            // For example, on a screen 1080 px wide each label is fixed at 216 px.
            layoutParams.width= ScreenUtil.getScreenWidth(context)/5;
            type.setLayoutParams(layoutParams);

        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at the moment of the tap. It can be
                // NO_POSITION (-1) while the item is being removed or the data is changing.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
