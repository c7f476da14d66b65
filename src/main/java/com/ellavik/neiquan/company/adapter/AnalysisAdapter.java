/*
 * Binds sale analysis records to swipeable rows whose root view is a SlidingButtonView, showing a
 * title, a creation date, a status badge and a composed detail line. The adapter listens to the
 * sliding events of every row and tracks one open menu in mMenu. A row that opens is recorded,
 * touching a different row closes it, and tapping row content while a menu is open only closes
 * that menu. Item taps and delete taps go to the context, which must implement
 * IonSlidingViewClickListener. The isDelete flag, fixed at construction, decides whether the
 * delete button shows and whether the nickname is used.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.List;

public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.MyViewHolder> implements
        SlidingButtonView.IonSlidingButtonListener {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * The row whose slide menu is open, or null when none is. menuIsOpen reads only this field.
     */
    private SlidingButtonView mMenu = null;
    private boolean isDelete = false;

    public AnalysisAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean isDelete) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = isDelete;
        // The cast throws ClassCastException when the context does not implement
        // IonSlidingViewClickListener, so the context passed in must implement it.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SaleItemInfo itemInfo = saleItemInfos.get(position);
        holder.title.setText(itemInfo.getTitle());
        // When the date is empty the text is cleared, so a recycled row does not keep its earlier value.
        if (!TextUtils.isEmpty(itemInfo.getDtCreat())) {
            holder.creat.setText(itemInfo.getDtCreat());
        } else {
            holder.creat.setText("");
        }
        // IsShelves "1" shows the pending badge in yellow. "0" shows the score in red with a
        // points suffix, so "85" becomes "85分", or hides the badge when there is no score. Any
        // other value leaves the badge as the recycled view last had it.
        if ("1".equals(saleItemInfos.get(position).getIsShelves())) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText("未完成");
            holder.state.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
        } else if ("0".equals(saleItemInfos.get(position).getIsShelves())) {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).getScore())) {
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setText(saleItemInfos.get(position).getScore() + "分");
                holder.state.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                holder.state.setVisibility(View.GONE);
            }

        }

        // Sets the content layout to the full screen width on every bind.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        String strContent = "";
        // In delete mode the delete button shows and the nickname is left out of the detail line.
        if (isDelete) {
            holder.delete.setVisibility(View.VISIBLE);
        }else {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).getNickname()))
                strContent = saleItemInfos.get(position).getNickname();
            holder.delete.setVisibility(View.GONE);
        }
        // The meal name is joined with "/" only when text comes before it, while the pass and unit
        // names are appended with no separator. For example, nickname "N", meal "M" and unit "U"
        // give "N/MU".
        if (!TextUtils.isEmpty(saleItemInfos.get(position).getMealName())) {
            if (!TextUtils.isEmpty(strContent)) {
                strContent = strContent + "/" + saleItemInfos.get(position).getMealName();
            } else {
                strContent = strContent + saleItemInfos.get(position).getMealName();
            }

        }
        if (!TextUtils.isEmpty(saleItemInfos.get(position).getPassName()))
            strContent = strContent + saleItemInfos.get(position).getPassName();
        if (!TextUtils.isEmpty(saleItemInfos.get(position).getUnitName()))
            strContent = strContent + saleItemInfos.get(position).getUnitName();
        holder.content.setText(strContent);
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row has its menu open, a tap on content only closes that menu and
                // sends no item click.
                if (menuIsOpen()) {
                    closeMenu();//关闭菜单
                } else {
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, which the host uses to pick the record
                // to delete.
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.me_item_analysis, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView delete;
        public TextView title;
        public TextView creat;
        public TextView state;
        public ViewGroup layout_content;
        public TextView content;


        public MyViewHolder(View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.state);
            delete = itemView.findViewById(R.id.delete);
            title = itemView.findViewById(R.id.title);
            creat = itemView.findViewById(R.id.tv_creatime);
            content = itemView.findViewById(R.id.tv_content);
            layout_content = itemView.findViewById(R.id.layout_content);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AnalysisAdapter.this);
        }


    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row when its menu opens. The row is remembered so that a later touch or tap
        // can close it.
        mMenu = (SlidingButtonView) view;

    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a row other than the open one closes the open menu, so at most one menu stays
        // open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }


    /**
     * 关闭菜单
     */

    public void closeMenu() {
        // Needs an open menu, because this call throws when mMenu is null. The adapter's own
        // callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }


    /**
     * 删除item按钮的点击监听接口
     */
    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(View view, int position);

        void onItemClick(View view, int position);

    }

    /**
     * Returns a boxed Boolean that is true exactly when mMenu is set.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Swaps in the new list reference and redraws every row. mMenu is left as it was.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
