/*
 * Renders question rows of up to six comma-separated options with check icons. Each item's
 * selection state lives in its contents list of ProblemListInfo.Type entries. The first bind of a
 * row fills contents with one unselected entry per shown option, and every bind paints the icons
 * from those entries' isSelect flags ("1" means selected). Option taps go to the
 * OnItemClickListener with the adapter position and a 0-based option index. The adapter never
 * changes isSelect itself, so icons change only when the entries are changed elsewhere and the row
 * is rebound.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.ProblemListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

public class ProblemFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProblemListInfo.ResponseInfoBean> saleItemInfos;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder overwrites it.
     */
    private View view;
    public ProblemFragmentAdapter(Context context, List<ProblemListInfo.ResponseInfoBean> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_new_problem, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if(saleItemInfos != null && saleItemInfos.size() > 0) {
            ProblemListInfo.ResponseInfoBean item = saleItemInfos.get(position);
            // Position 0 with core "Q" shows "1.Q", because the int addition happens before the
            // string concatenation.
            vh.notice.setText(position + 1 + "." + item.titleCore);
            vh.problem.setText(item.title);
            vh.chooseLinear.setVisibility(View.VISIBLE);
            setting(vh, item.content, position);
        }
    }

    /**
     * Hides all six slots, shows one per comma-separated option with the default icon, and grows
     * the item's contents list to match. It then repaints each icon from the matching entry's
     * isSelect. Example: strss "A,B,C" with contents flags "0","1","0" ticks only B.
     */
    private void setting(ViewHolder vh, String strss,int pos) {
        int i = 0;
        for (i = 0; i < vh.items.length; i++) {
            vh.linearLayouts[i].setVisibility(View.GONE);
        }
            String strs[] = strss.split(",");
            for (i = 0; i < strs.length; i++) {
                if (i <= 5) {
                    // A fresh unselected entry is built on each pass, but it is kept only when
                    // contents is still short of this index.
                    ProblemListInfo.Type type=new ProblemListInfo.Type();
                    type.option=strs[i];
                    type.isSelect="0";
                    LogUtil.i("content.size===="+saleItemInfos.get(pos).contents.size()+"sqit.lenth==="+strs.length);
                    // Entries are appended only until contents has one for each shown option. The first
                    // bind builds it, e.g. "A,B,C" gives three unselected entries, and later binds
                    // add nothing.
                    if(saleItemInfos.get(pos).contents.size()<=i){
                        saleItemInfos.get(pos).contents.add(type);
                    }
                    // Shown for every index up to 5, so the visible slots always line up with
                    // contents indices.
                    vh.linearLayouts[i].setVisibility(View.VISIBLE);
                    vh.items[i].setText(strs[i]);
                    vh.check[i]
                            .setImageDrawable(context.getResources()
                                    .getDrawable(R.drawable.test_option_15));
                }
            }

        // Icons are repainted from state only when contents has between one and six entries. Index
        // j matches option index i because entries were appended in option order.
        if(saleItemInfos.get(pos).contents!=null&&saleItemInfos.get(pos).contents.size()>0&&saleItemInfos.get(pos).contents.size()<7) {
            String temp[] = strss.split(",");
            for (int j = 0; j < saleItemInfos.get(pos).contents.size(); j++) {
                if (!ValidatorUtil.isEmptyIgnoreBlank(saleItemInfos.get(pos).contents.get(j).isSelect)&&saleItemInfos.get(pos).contents.get(j).isSelect.equals("1")) {
                    vh.check[(j)].setImageDrawable(context.getResources()
                            .getDrawable(R.mipmap.icon_xuanxiang));
                }else{
                    vh.check[(j)].setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.test_option_15));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * Null until set, in which case option taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout chooseLinear;
        private TextView notice;
        private TextView problem;
        private TextView[] items = new TextView[6];
        private ImageView[] check = new ImageView[6];
        private LinearLayout[] linearLayouts = new LinearLayout[6];

        public ViewHolder(final View itemView) {
            super(itemView);
            chooseLinear = (LinearLayout) itemView.findViewById(R.id.choose_linear);
            notice = (TextView) itemView.findViewById(R.id.notice);
            problem = (TextView) itemView.findViewById(R.id.problem);

            items[0] = (TextView) itemView.findViewById(R.id.one);
            items[1] = (TextView) itemView.findViewById(R.id.two);
            items[2] = (TextView) itemView.findViewById(R.id.three);
            items[3] = (TextView) itemView.findViewById(R.id.four);
            items[4] = (TextView) itemView.findViewById(R.id.five);
            items[5] = (TextView) itemView.findViewById(R.id.six);
            check[0] = (ImageView) itemView.findViewById(R.id.iv_check1);//方框
            check[1] = (ImageView) itemView.findViewById(R.id.iv_check2);
            check[2] = (ImageView) itemView.findViewById(R.id.iv_check3);
            check[3] = (ImageView) itemView.findViewById(R.id.iv_check4);
            check[4] = (ImageView) itemView.findViewById(R.id.iv_check5);
            check[5] = (ImageView) itemView.findViewById(R.id.iv_check6);
            linearLayouts[0] = (LinearLayout) itemView.findViewById(R.id.ll1);
            linearLayouts[1] = (LinearLayout) itemView.findViewById(R.id.ll2);
            linearLayouts[2] = (LinearLayout) itemView.findViewById(R.id.ll3);
            linearLayouts[3] = (LinearLayout) itemView.findViewById(R.id.ll4);
            linearLayouts[4] = (LinearLayout) itemView.findViewById(R.id.ll5);
            linearLayouts[5] = (LinearLayout) itemView.findViewById(R.id.ll6);
            for(int i=0;i<items.length;i++){
                final int itempos = i;
                linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( mOnItemClickListener != null ){
                            LogUtil.i("position=="+getAdapterPosition());
                            // Reports itempos unchanged, so the third option gives 2. This matches
                            // the index of its entry in the item's contents list.
                            mOnItemClickListener.onItemClick(v,getAdapterPosition(),itempos);
                        }
                    }
                });

            }

        }
    }

    /**
     * 设置item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 选项点击事件
         */
        void onItemClick(View view, int postp, int itemPostp);
    }

}
