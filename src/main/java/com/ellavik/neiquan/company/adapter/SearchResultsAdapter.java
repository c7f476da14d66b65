/*
 * Shows search results as rows holding a friend's avatar, nickname and phone number. refresh or
 * setDatas stores the UserBean.Friend list in itemInfos and rebinds every row. Binding masks the
 * middle of any phone that isMobileNum accepts and shows other phones as given. Row clicks go to
 * onItemClickListener, while the view-click listener comes in through the constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultsAdapter extends BaseRecycleViewAdapter {
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    private List<UserBean.Friend> itemInfos;
    private Context context;
    private boolean mIsNOHead;
    /**
     * onItemClickListener stays null until setOnItemClickListener is called, so rows ignore clicks
     * before then.
     */
    public SearchResultsAdapter(Context context,OnItemViewClickListener onItemViewClickListener) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresults, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ((ViewHolder) holder).tvName.setText(itemInfos.get(position).nickname);
            // Masking keeps the first three and last four of the eleven characters, so 13812345678
            // becomes 138****5678. substring(7) relies on isMobileNum having already required
            // exactly eleven characters.
            if (isMobileNum(itemInfos.get(position).phone)) {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone.substring(0, 3) + "****" + itemInfos.get(position).phone.substring(7, itemInfos.get(position).phone.length()));
            } else {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone);
            }


             // Runs for every row in either phone branch, loading headpic into the round avatar
             // through GlideUtil.
             GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
        }
    }

    @Override
    public int getItemCount() {
        // itemInfos stays null until data arrives, so the count checks for null and gives zero
        // rows.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_name)
        TextView tvName;
        @BindView(R.id.search_signature)
        TextView tvSignature;
        @BindView(R.id.search_avatar)
        RoundImageView mIvUserHead;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Sets only itemInfos; the base class's datas stays as setDatas last set it.
     */
    public void refresh(List<UserBean.Friend> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    /**
     * Stores the flag in mIsNOHead and rebinds every row without changing the list.
     */
    public void reFresh(boolean isno) {
        this.mIsNOHead = isno;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int vi, int viewid); // viewid 用来识别具体的view

    }

    /**
     * Forwards the stored position and view type to its listener, which must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Returns true only for an eleven-character string of ISO digits that also matches the prefix
     * pattern. Null, empty or any other length returns false, and the digit loop rejects
     * non-digits before the regex runs.
     */
    public static boolean isMobileNum(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        if (mobiles.length() == 11) {
            for (int i = 0; i < 11; i++) {
                if (!PhoneNumberUtils.isISODigit(mobiles.charAt(i))) {
                    return false;
                }
            }
            // Compiled on every call, the pattern checks the leading digits against the prefix
            // groups and then requires eight more digits. For example, 13812345678 matches through
            // 13[^4,\D] followed by 12345678.
            Pattern p = Pattern.compile("^((13[^4,\\D])" + "|(134[^9,\\D])" + "|(14[5,7])" + "|(15[^4,\\D])" + "|(17[3,6-8])" + "|(18[0-9]))\\d{8}$");
            Matcher m = p.matcher(mobiles);
            return m.matches();
        }
        return false;
    }

}
