package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 图片添加适配器
 */
public class AddImgAdapter extends RecyclerView.Adapter {
    private ArrayList<String> selectImgInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    public AddImgAdapter(Context context,ArrayList<String> selectImgInfos) {
        this.context = context;
        this.selectImgInfos=selectImgInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_addimg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(selectImgInfos != null){
            ViewHolder viewHolder=(ViewHolder)holder;
            // The extra cell at index size() lies past the list, so nothing is loaded into it
            // here.
            if(selectImgInfos.size()>position) {
                String path=selectImgInfos.get(position);
                if(position!=selectImgInfos.size()-1 || !path.startsWith("drawable://")){
                    path="file://"+selectImgInfos.get(position);
                }
                Log.i("aaa","path++++++++++++"+path);
                GlideUtil.glideImg(context,path,viewHolder.icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Exactly nine paths means no extra cell. Any other size, including zero, adds one, so an
        // empty list shows a single cell.
        if(selectImgInfos.size() == 9){
            return selectImgInfos.size();
        }else{
            return selectImgInfos.size()+1;
        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;
        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.item_addimg_icon);
            icon.setOnClickListener(this);

            int width= ScreenUtil.getScreenWidth(context);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // Each icon is a third of the screen width after subtracting 60 px, rounded down by
            // integer division. For example, a 1080 px screen gives (1080-60)/3 = 340 px.
            layoutParams.width = (width-60)/3 ;
            icon.setLayoutParams(layoutParams);


        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition reads the position at tap time, so it stays current after
                // rows shift. It can be NO_POSITION (-1) while a layout change is pending.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
