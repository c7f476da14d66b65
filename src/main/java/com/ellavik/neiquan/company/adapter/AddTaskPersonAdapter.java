/*
 * Shows people (TeamMangerInfoList.Info) to pick for a task. Each row shows tlName and a line
 * combining teamName and umName, plus a check image whose state lives in the item's isCheck. The
 * type string fixes the mode. "delete" hides the check and shows a delete icon, "nor" hides both,
 * and any other value keeps the layout defaults. Whole-row taps go to OnItemClickListener and taps
 * on layout_content go to IonSlidingViewClickListener. The list is supplied through refresh(List),
 * and the caller reads selections back from its items.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class AddTaskPersonAdapter extends RecyclerView.Adapter {



    /**
     * Of these callbacks, only onItemClick is called from this class.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    /**
     * menuIsOpen and closeMenu read this field, where null means no menu is open.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null until refresh(List) is called; the list is held by reference, not copied.
     */
    private List<TeamMangerInfoList.Info> saleItemInfos;

    private Context context;
    /**
     * Must be non-null, because every bind calls equals on it.
     */
    private String type;

    public AddTaskPersonAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addtaskperson, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (saleItemInfos != null) {
            // Final so that the click listeners below toggle this same item object.
            final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);

            vh.groupName.setText(saleItemInfo.tlName);
            // Labels read "team name" and "owning area", with two spaces between the parts.
            vh.tvContent.setText("团队名称：" + saleItemInfo.teamName + "  所属区部：" + saleItemInfo.umName);

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // A toggle flips isCheck on the item and swaps the image straight away, with no
            // rebind. Because the state lives on the item, a later bind redraws it correctly.
            vh.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if (saleItemInfo.isCheck) {
                        vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_no));
                        saleItemInfo.isCheck = false;
                    } else {
                        vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_yes));
                        saleItemInfo.isCheck = true;
                    }
                }
            });
            // Restores the image from isCheck on every bind, since holders are reused across rows.
            if (saleItemInfo.isCheck) {
                vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_yes));
            } else {
                vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_no));
            }
            // The mode is checked on every bind, so all rows share the same visibility settings.
            if (type.equals("delete")) {
                vh.checkBox.setVisibility(View.GONE);
                vh.ivDetele.setVisibility(View.VISIBLE);
            } else if (type.equals("nor")) {
                vh.checkBox.setVisibility(View.GONE);
                vh.ivDetele.setVisibility(View.GONE);

            }
            vh.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            });

            // Removes the item bound to this row from the list given to refresh. That list is
            // changed in place, so the caller's list loses the item too.
            vh.ivDetele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDataSetChanged();
                    saleItemInfos.remove(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvContent;
        private RelativeLayout layout_content;
        private ImageView checkBox;
        private ImageView ivDetele;

        public ViewHolder(View itemView) {
            super(itemView);

            groupName = itemView.findViewById(R.id.tv_title_hiry);
            tvContent = itemView.findViewById(R.id.tv_hir);
            layout_content = itemView.findViewById(R.id.layout_content);
            checkBox = itemView.findViewById(R.id.check);
            ivDetele = itemView.findViewById(R.id.iv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void refresh(List<TeamMangerInfoList.Info> plans) {
        this.saleItemInfos = plans;
        notifyDataSetChanged();
    }
    /**
     * Redraws after callers have changed items in place, for example their isCheck flags.
     */
    public void refresh(){

        notifyDataSetChanged();
    }


    //关闭菜单
    public void closeMenu() {
        // Callers should check menuIsOpen first, because mMenu is dereferenced directly here.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true whenever a menu reference is held.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener( IonSlidingViewClickListener ionSlidingViewClickListener ) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

}
