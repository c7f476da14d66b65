/*
 * Shows product entries of type TeamInfo.Info in a RecyclerView using the same item_product_list
 * row layout. refresh or setDatas swap the list reference and redraw every row. Binding fills the
 * title, name, issuer, round avatar, HTML info and a study count. A row tap does not navigate
 * anywhere; it reports the position to the sliding-view listener first and then to
 * OnItemClickListener, each only if set. mMenu holds the open-menu state that closeMenu and
 * menuIsOpen share.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListAllAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty so the count is 0 before data arrives. Later it holds the caller's list
     * reference itself, not a copy.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private Context context;



    public ProductListAllAdapter(Context context) {

        // The context is used only for Glide image loading.
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int p) {
      // A final copy so the click listener can capture the position as it was at bind time.
      final   int position = p;
        // Binding is skipped entirely when the list reference is null.
        if (itemInfos != null) {
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // An empty name hides the nickname view with GONE, so it takes no space.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).tvNickName.setText(itemInfos.get(position).name);
                ((ViewHolder) holder).tvNickName.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).tvNickName.setVisibility(View.GONE);

            }
            // The issuer is shown when present and hidden with GONE when empty.
            if (!TextUtils.isEmpty(itemInfos.get(position).productIssuer)) {
                ((ViewHolder) holder).tvCompany.setText(itemInfos.get(position).productIssuer);
                ((ViewHolder) holder).tvCompany.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).tvCompany.setVisibility(View.GONE);
            }
            // The avatar is loaded rounded through GlideUtil. An empty address hides the image
            // view.
            if (!TextUtils.isEmpty(itemInfos.get(position).headPic)) {
                GlideUtil.glideImgRound(context, itemInfos.get(position).headPic,((ViewHolder) holder).ivAvatar);
                ((ViewHolder) holder).ivAvatar.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).ivAvatar.setVisibility(View.GONE);

            }
            // The info is rendered as HTML, so its tags become formatting instead of visible text.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));


            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            ((ViewHolder) holder).tvStudyNmu.setText(itemInfos.get(position).studySize + "人学习");
            // Both listeners get the same bind-time position, in a fixed order.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The sliding listener is called first and also receives the tapped view.
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v,position);
                    }
                    // The plain item listener then gets only the position.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

        }

    }



    @Override
    public int getItemCount() {
        // Reflects the size of the current list reference.
        return itemInfos.size();
    }

    /**
     * Holds the six row views that ButterKnife binds from item_product_list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNmu;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_company)
        TextView tvCompany;


        ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets every field before the first bind.
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces only this adapter's list and does not call super.setDatas, unlike setDatas.
     */
    public void refresh(List<TeamInfo.Info> p) {
        itemInfos = p;
        notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Calls OnItemViewClickListener with the position and viewtype captured at construction. That
     * listener must be set.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    @Override
    public void setDatas(List p) {
        super.setDatas(p);
        itemInfos = p;
        notifyDataSetChanged();
    }

    private boolean isDelete = false;
    /**
     * A null value means no sliding menu is open.
     */
    private SlidingButtonView mMenu = null;

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Needs an open menu (menuIsOpen returning true). Afterwards the reference is cleared so
        // the state reads as closed.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 返回存在isOpen 为True的菜单
     */
    public Boolean menuIsOpen() {
        // Returns true exactly when a menu reference is held.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    private IonSlidingViewClickListener ionSlidingViewClickListener;

    //创建自定义接口
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    /**
     * 滑动侦听
     */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        // Stores the listener that row taps notify before OnItemClickListener.
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

}
