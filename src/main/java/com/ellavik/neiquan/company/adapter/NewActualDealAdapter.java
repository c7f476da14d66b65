/*
 * Renders one row per sale node, pairing its title with a decimal number field and sending each
 * edit back to the host Context, which must implement SaveEditListener. Binding tags the field
 * with its position, fills it from the node's number and attaches a TextSwitcher that reports
 * edits as type uanswer. A per-holder CustomTextWatcher tracks the current index for writing
 * remarks. Clicks from a ProblemItemAdapter are passed to OnItemClickListener with the view type
 * shifted by one.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;

import java.util.List;

/**
 * 实际交易
 */
public class NewActualDealAdapter extends RecyclerView.Adapter implements ProblemItemAdapter.OnItemClickListener {
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder overwrites it.
     */
    private View view;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private ProblemItemAdapter problemItemAdapter;
    private SaveEditListener saveEditListener;
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;

    public NewActualDealAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_new_actual_deal, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int viewtype);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean saleItemInfo = saleItemInfos.get(position);

        viewHolder.notice.setText(saleItemInfo.nodeTitle);

        viewHolder.wordbox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        viewHolder.wordbox.setVisibility(View.VISIBLE);
        // TextSwitcher compares against this tag, so it must hold the current position before the
        // watcher is added.
        if (viewHolder.textSwitcher != null) {
            viewHolder.wordbox.removeTextChangedListener(viewHolder.textSwitcher);
        }
        viewHolder.wordbox.setTag(position);
        // A positive number is shown as the field's text; otherwise the field's text is cleared
        // and the number is set as its hint.
        if (!TextUtils.isEmpty(saleItemInfo.number) && Double.parseDouble(saleItemInfo.number) > 0) {
            viewHolder.wordbox.setText(saleItemInfo.number);
        } else {
            viewHolder.wordbox.setText("");
            viewHolder.wordbox.setHint(saleItemInfo.number);
        }

        // A new TextSwitcher replaces the previous one on every bind. Its tag check keeps a watcher
        // from reporting once the field is bound to another row.
        viewHolder.textSwitcher = new TextSwitcher(viewHolder.wordbox, position, "uanswer");
        viewHolder.wordbox.addTextChangedListener(viewHolder.textSwitcher);
        viewHolder.wordbox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // consume the action only on the last row
                return position + 1 >= saleItemInfos.size();
            }
        });

        // Only the first bind of a holder creates the watcher; later binds just move its index to
        // the new row.
        if (viewHolder.customTextWatcher == null) {
            viewHolder.customTextWatcher = new CustomTextWatcher(
                    position,
                    viewHolder.wordbox);
        }
        viewHolder.customTextWatcher.setIndex(position);
    }

    @Override
    public void onItemClick(int position, int viewtype) {
        if (mOnItemClickListener != null) {
            LogUtil.i("position==" + position);
            // The view argument is always null and the view type is raised by one, so view type 0
            // from ProblemItemAdapter arrives here as 1.
            mOnItemClickListener.onItemClick(null, position, viewtype + 1);
        }
    }

    public void setOnSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private EditText wordbox;
        private TextView notice;
        private CustomTextWatcher customTextWatcher;
        private TextSwitcher textSwitcher;

        public ViewHolder(View view) {
            super(view);
            wordbox = (EditText) view.findViewById(R.id.wordbox);
            notice = (TextView) view.findViewById(R.id.notice);
        }
    }

    /**
     * Waits until just before the next draw, when tag has been measured, then indents only the
     * first line of title by the tag's width plus 10dp; later lines start at 0.
     */
    public static void calculateTag2(TextView tag, TextView title, String text) {
        ViewTreeObserver viewTreeObserver = tag.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString s = new SpannableString(text);
                LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(tag.getWidth() + PixelUtil.dp2px(tag.getContext(), 10), 0);
                s.setSpan(leadingMarginSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(s);
                // Removing the listener makes the span apply once. Returning false cancels this
                // draw pass, so the next one shows the indented text.
                tag.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }


    /**
     * Passes edits of the row it was created for to the host context.
     */
    class TextSwitcher implements TextWatcher {


        private EditText editText;
        private int position;
        private String type;

        public TextSwitcher(EditText editTe, int pos, String typ) {
            editText = editTe;
            position = pos;
            type = typ;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The host Context is cast on every edit, so a context that does not implement
            // SaveEditListener throws ClassCastException here.
            SaveEditListener act = (SaveEditListener) context;


            // Reports only while the field still carries this watcher's position. For example, a
            // watcher made for row 2 stays silent after the holder is rebound to row 5.
            if ((int) editText.getTag() == position) {
                act.saveEdit(editText, position, s.toString(), type);
                Log.e(" pos -----", position + "code--xx-change" + s.toString());
            }


            // This adapter creates TextSwitcher only with uanswer, so the remark branch does not
            // run for those watchers.
            if (type.equals("remark")) {
                Log.e(" pos -----", position + "code---change" + s.toString());
                saleItemInfos.get(position).remark = s.toString();
            }

        }
    }

    /**
     * Implemented by the host Context; type names the field that changed, uanswer for number edits
     * and remark for remark edits.
     */
    public interface SaveEditListener {
        void saveEdit(EditText editText, int position, String content, String type);
    }


    final class CustomTextWatcher implements android.text.TextWatcher {
        /**
         * onBindViewHolder updates this through setIndex, so the watcher follows whichever row the
         * holder currently shows.
         */
        int index;
        EditText editText;

        public CustomTextWatcher(int index, EditText editText) {
            this.index = index;
            this.editText = editText;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes the text into the remark of the row at the current index, then reports it to
            // the host Context as type remark.
            if (s != null) {
                LogUtil.i("aaaa====" + s.toString() + "index====" + getIndex());
                saleItemInfos.get(getIndex()).remark = s.toString();
                ((SaveEditListener) context).saveEdit(editText, getIndex(), s.toString(), "remark");
            }

        }
    }
}
