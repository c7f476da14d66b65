/*
 * Renders questionnaire items as rows. Each row has a fill-in box or up to six single- or
 * multiple-choice options, plus a remark box, and edits are pushed back out as they are made.
 * Fill-in text goes through TextSwitcher, which always casts the context to SaveEditListener, so
 * the hosting context has to implement it. Remark text goes through CustomTextWatcher, which
 * prefers a listener registered with setOnSaveEditListener. Option taps reach the
 * OnItemClickListener with a 1-based option number, and setting ticks options from the item's
 * comma-separated uanswer. etNotice makes rows read-only and hides empty remarks, and positi "0"
 * hides the remark box.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder overwrites it.
     */
    private View view;
    /**
     * Read-only mode. It turns off focus on both edit boxes and shows the remark box only when the
     * item has a remark.
     */
    private boolean etNotice=false;
    /**
     * Only compared with "0", which hides the remark box at the start of each bind.
     */
    private String positi;
    public ProblemAdapter(Context context, List<SaleItemInfo> saleItemInfos,boolean etNotice,String positi) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.etNotice=etNotice;
        this.positi=positi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_me_problem, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo item = saleItemInfos.get(position);
        // The space prefix is part of the displayed string, so it indents only the first line of
        // the title.
        vh.notice.setText("           "+item.getTitle());
        // Hidden here, but the etNotice branch just below makes it visible again when the item has
        // a remark.
        if(positi.equals("0")){
            vh.etYiji.setVisibility(View.GONE);
        }
        if(etNotice){
            if(!TextUtils.isEmpty(item.getRemark())){
                vh.etYiji.setVisibility(View.VISIBLE);
                vh.etYiji.setText(item.getRemark());
            }else{
                vh.etYiji.setVisibility(View.GONE);
            }
        }
        // The text is reset even when empty, because a recycled holder may still show a previous
        // row's remark.
        if (!TextUtils.isEmpty(item.getRemark())){
            LogUtil.i("remark===="+item.getRemark());
            vh.etYiji.setText( item.getRemark());
        }else{
            vh.etYiji.setText("");
        }
        // Both answer widgets start hidden, and the type branch below re-shows the one it needs. A
        // type other than "0", "1" or "2" leaves both hidden.
        vh.chooseLinear.setVisibility(View.GONE);
        vh.wordbox.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getTitleCore())) {
            // Concatenation runs left to right after the int addition, so position 0 with core "Q"
            // shows "1.Q", not "01.Q".
            vh.titlecore.setText(position+1+"."+item.getTitleCore());
            vh.titlecore.setVisibility(View.VISIBLE);
        } else{
            vh.titlecore.setVisibility(View.GONE);
        }
        // A useranswer of "0" switches the fill-in box to a decimal number keyboard; anything
        // else, including empty, gives plain text input.
        if(!TextUtils.isEmpty(item.getUseranswer())&&item.getUseranswer().equals("0")){
            vh.wordbox.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }else{
            vh.wordbox.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // With focus turned off the boxes cannot be typed into. Since the remark watcher is only
        // attached on focus gain, read-only rows never save remarks.
        if(etNotice){
            vh.wordbox.setFocusable(false);
            vh.wordbox.setFocusableInTouchMode(false);
            vh.etYiji.setFocusable(false);
            vh.etYiji.setFocusableInTouchMode(false);
        }else{
            vh.wordbox.setFocusable(true);
            vh.wordbox.setFocusableInTouchMode(true);
            vh.etYiji.setFocusable(true);
            vh.etYiji.setFocusableInTouchMode(true);
        }
        if ("0".equals(item.getType())) {
            vh.type.setText("填空");
            vh.wordbox.setVisibility(View.VISIBLE);
            Log.e(" pos ",position+"   "+item.getUanswer()+"code"+item.hashCode());
            // The watcher from an earlier bind is removed before setText, so binding does not save
            // and only the current row's watcher stays on the box.
            if (vh.wordWatcher != null) {
                vh.wordbox.removeTextChangedListener(vh.wordWatcher);
            }
            // TextSwitcher compares this tag with its own position before saving, so a stale
            // watcher cannot write into another row.
            vh.wordbox.setTag(position);
            vh.wordbox.setText(item.getUanswer());
            // A new watcher is made on every bind with key "uanswer". It is added only after
            // setText, so the initial text does not trigger a save.
            vh.wordWatcher = new TextSwitcher(vh.wordbox,position,"uanswer");
            vh.wordbox.addTextChangedListener(vh.wordWatcher);
        } else if ("1".equals(item.getType())) {
            vh.type.setText("单选");
            vh.chooseLinear.setVisibility(View.VISIBLE);
            setting(vh, item);
        } else if ("2".equals(item.getType())) {
            vh.type.setText("多选");
            vh.chooseLinear.setVisibility(View.VISIBLE);
            setting(vh, item);
        }
        vh.etYiji.setTag(position);
        // Returning false lets the keyboard's default action proceed, for example moving focus on,
        // but only when the next row is a fill-in. It returns true, consuming the action,
        // otherwise, including on the last row. The position is captured at bind time.
        vh.wordbox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(position+1>=saleItemInfos.size()){
                    return true;
                }
                if ("0".equals(saleItemInfos.get(position+1).getType())) {
                    return false;
                }
                return true;
            }
        });

        // One remark watcher per holder, re-pointed with setIndex on every bind, so a recycled
        // holder saves remarks into the row it now shows.
        if(vh.customTextWatcher==null){
            vh.customTextWatcher=new CustomTextWatcher(position,vh.etYiji);
        }
        vh.customTextWatcher.setIndex(position);

        // The watcher is attached only while the remark box has focus, so the setText calls during
        // binding do not fire saves. Losing focus detaches it again.
        vh.etYiji.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    vh.etYiji.addTextChangedListener(vh.customTextWatcher);
                }else{
                    vh.etYiji.removeTextChangedListener(vh.customTextWatcher);
                }
            }
        });
    }

    /**
     * Once the tag view is measured, just before the next draw, indents the first line of title by
     * the tag's width plus 10dp so the title text starts beside the tag. The remaining lines get a
     * zero margin.
     */
    public static void calculateTag2(final TextView tag, final TextView title, final String text) {
        ViewTreeObserver viewTreeObserver = tag.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new LeadingMarginSpan.Standard(tag.getWidth() + PixelUtil.dp2px(tag.getContext(), 10.0F), 0),
                        0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                title.setText(spannableString);
                // 这一步很重要 移除监听 避免无限循环
                tag.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this frame's drawing, so the title is drawn next time
                // with its new span already applied.
                return false;
            }
        });
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout chooseLinear;
        private EditText wordbox;
        private TextView notice, type;
        private EditText etYiji;
        private TextView problem,titlecore;
        /**
         * Six fixed option slots. setting shows at most six options, and any beyond the sixth are
         * not displayed.
         */
        private TextView[] items = new TextView[6];
        private ImageView[] check = new ImageView[6];
        private LinearLayout[] linearLayouts = new LinearLayout[6];
        private CustomTextWatcher customTextWatcher;
        private TextSwitcher wordWatcher;

        public ViewHolder(final View itemView) {
            super(itemView);
            chooseLinear = (LinearLayout) itemView.findViewById(R.id.choose_linear);
            wordbox = (EditText) itemView.findViewById(R.id.wordbox);
            notice = (TextView) itemView.findViewById(R.id.notice);
            type = (TextView) itemView.findViewById(R.id.type);
            etYiji = (EditText) itemView.findViewById(R.id.et_yijian);

            problem = (TextView) itemView.findViewById(R.id.problem);
            titlecore=(TextView) itemView.findViewById(R.id.tv_titlecore);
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
                // Set once per holder. getAdapterPosition is read at click time, so it stays
                // correct after recycling. The option number is itempos + 1, so the first option
                // reports 1, matching the 1-based numbers stored in uanswer.
                linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( mOnItemClickListener != null ){
                            LogUtil.i("position=="+getAdapterPosition());
                            mOnItemClickListener.onItemClick(v,getAdapterPosition(),itempos+1);
                        }
                    }
                });

            }
            customTextWatcher=null;

        }
    }

    /**
     * Hides all six slots, then shows one slot per '#'-separated option (up to six) with the
     * default icon. It then turns green each option whose 1-based number appears in uanswer.
     * Example: content "A#B#C" with uanswer "1,3" shows three options and ticks A and C.
     */
    private void setting(ViewHolder vh, SaleItemInfo item) {
        int i = 0;
        for (i = 0; i < vh.items.length; i++) {
            vh.linearLayouts[i].setVisibility(View.GONE);
        }
        String strs[] = item.getContent().split("#");
        for (i = 0; i < strs.length; i++) {
            // Limits display to indices 0–5, matching the six slots in ViewHolder.
            if (i <= 5) {
                vh.linearLayouts[i].setVisibility(View.VISIBLE);
                vh.items[i].setText(strs[i]);
                vh.check[i]
                        .setImageDrawable(context.getResources()
                                .getDrawable(R.mipmap.check_default_homepage));

            }
        }

        if (!ValidatorUtil.isEmptyIgnoreBlank(item.getUanswer())) {
            String[] temp = item.getUanswer().split(",");
            for (int j = 0; j < temp.length; j++) {
                // Blank entries are skipped, so a uanswer such as "1,,3" still ticks options 1 and
                // 3.
                if (!ValidatorUtil.isEmptyIgnoreBlank(temp[j])) {
                    vh.check[(Integer.parseInt(temp[j]) - 1)].setImageDrawable(context.getResources()
                            .getDrawable(R.mipmap.check_green_homepage));
                }
            }
        }

    }
    /**
     * Receives the edited box, the row position, the new text, and a key: "remark" from
     * CustomTextWatcher, or the key given to TextSwitcher ("uanswer" in onBindViewHolder).
     */
    public interface SaveEditListener {
        void saveEdit(EditText edittext, int position, String content, String key);
    }
    private SaveEditListener saveEditListener;

    public void setOnSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    /**
     * Remark watcher. Its index is updated on every bind instead of building a new watcher, so the
     * same holder can serve any row.
     */
    final class CustomTextWatcher implements TextWatcher {
        int index;//角标
        EditText editText;

        public CustomTextWatcher(int index,EditText editText){
            this.index=index;
            this.editText=editText;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //此处无事发生
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //此处无事发生
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                LogUtil.i("aaaa====" + s.toString()+"index====" + getIndex());
                // The registered SaveEditListener is used if set, otherwise the context. The list
                // is updated before the listener is called.
                saleItemInfos.get(getIndex()).setRemark(s.toString());
                SaveEditListener listener = saveEditListener != null ? saveEditListener : (SaveEditListener) context;
                listener.saveEdit(editText, getIndex(), s.toString(), "remark");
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
    /**
     * Fill-in watcher bound to one row position. It saves only while the box's tag still equals
     * that position. With key "uanswer", as created in onBindViewHolder, only the listener is
     * called; the list entry is written only for key "remark".
     */
    class TextSwitcher implements TextWatcher {
        private EditText  editText;
        private int position;
        private String type;
        public TextSwitcher(EditText  editText, int position,String type){
            this.editText=editText;
            this.position=position;
            this.type=type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cast happens on every text change, so a context that does not implement
            // SaveEditListener throws here.
            SaveEditListener saveEditListener=(SaveEditListener) context;
            // The tag is unboxed to int for the comparison. A box rebound to another row carries
            // that row's tag, so this older watcher does nothing.
            if((Integer) editText.getTag()==position) {
                saveEditListener.saveEdit(editText,position,s.toString(),type);
                Log.e(" pos -----",position+ "code"+"xx-change"+s.toString());
            }
            if(type.equals("remark")){
                Log.e(" pos -----",position+ "code"+"---change"+s.toString());
                saleItemInfos.get(position).setRemark(s.toString());
            }

        }
    }

}
