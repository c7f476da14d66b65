/*
 * Each row is a SlidingButtonView that tells this adapter when its menu opens and when a touch
 * starts or moves on it. The adapter keeps the open row in mMenu and closes it when another row is
 * touched, so mMenu holds one open row or null. Content taps check mMenu too, so the first tap
 * while a row is open only closes it. The edit and delete buttons call the listener with the
 * position the row was bound at. The list passed in is kept and refresh replaces it.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.List;

/**
 * Collections, recordings and speeches of a user: a row each with title and date, sliding sideways
 * to reveal its buttons. Edit shows when showEdit is set, delete only on one's own list (isMe). At
 * most one row is open at a time; a tap on the content (item_sale_linear) with no row open and a
 * tap on a button go to the IonSlidingViewClickListener.
 */
public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context context;
    /**
     * Must not be null: the count reads its size.
     */
    private List<SaleItemInfo> itemInfos;
    private boolean showEdit;
    private boolean isMe;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * The row whose buttons are showing, or null when every row is closed.
     */
    private SlidingButtonView mMenu;

    public CollectionAdapter(Context context, List<SaleItemInfo> itemInfos, boolean showEdit, boolean isMe) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.showEdit = showEdit;
        this.isMe = isMe;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to SlidingButtonView, so item_collection's root must be that
        // view; the adapter registers itself to hear of opening and touches.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
        ((SlidingButtonView) view).setSlidingButtonListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemInfos.get(position).getTitle());
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(itemInfos.get(position).getDtCreat());
        View content = itemView.findViewById(R.id.item_sale_linear);
        // The content is set to the screen's width on every bind, so it fills the row while the
        // buttons stay beside it.
        content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        View edit = itemView.findViewById(R.id.tv_edit);
        View delete = itemView.findViewById(R.id.tv_delete);
        edit.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        delete.setVisibility(isMe ? View.VISIBLE : View.GONE);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row is open the tap only closes it and is not passed to the listener.
                if (mMenu != null) {
                    closeMenu();
                } else if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onItemClick(v, position);
                }
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onEditBtnCilck(v, position);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void refresh(List<SaleItemInfo> list) {
        // Replaces the list and redraws; mMenu keeps whatever row it held.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The row that just opened becomes the one tracked open row.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on the open row itself leaves it open; a touch on any other row closes the open
        // one first.
        if (mMenu != null && mMenu != slidingButtonView) {
            closeMenu();
        }
    }

    /**
     * Closes the open row, if any.
     */
    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            // Cleared so that content taps reach the listener again.
            mMenu = null;
        }
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
