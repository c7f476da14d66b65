/*
 * Shows a daily questionnaire as a RecyclerView, one question per row with a number, a type label
 * and either a fill-in box or up to six option rows. Fill-in questions (patter_type "3") send
 * every text change to the Context, which must implement SaveEditListener, through a TextSwitcher
 * bound to the row position. Single and multiple choice questions ("1", "2") show their options
 * with a checked or unchecked icon, and option taps go to OnItemClickListener with the question
 * position and option index. Questions whose isVis is false are collapsed to zero height,
 * remembering the old height in the bean so a later bind can restore it.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.utils.Utils;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.QuestionBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;

import java.util.List;

public class TSRDailyQuestionProblemAdapter extends RecyclerView.Adapter {

  private List<QuestionBean.Info> saleItemInfos;
  private Context context;
  private View view;
  private SaveEditListener saveEditListener;
  /**
   * Chooses the numbering style: false gives "3. Title", true gives "Q3 Title".
   */
  private boolean etNotice;

  public TSRDailyQuestionProblemAdapter(Context context, List<QuestionBean.Info> saleItemInfos,
      boolean etNotice) {
    this.context = context;
    this.saleItemInfos = saleItemInfos;
    this.etNotice = etNotice;
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    view = LayoutInflater.from(context).inflate(R.layout.item_me_question_problem_tsr_day, parent,
        false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    ViewHolder viewHolder = (ViewHolder) holder;

    QuestionBean.Info questionInfo = saleItemInfos.get(position);

    // The leading space separates the title from the number prefix added below, e.g. position 2
    // and title "Price" give "3. Price".
    String title = " " + questionInfo.title;
    // Both input areas are hidden first because holders are reused, so only the one matching this
    // question's type is shown again below.
    viewHolder.chooseLinear.setVisibility(View.GONE);
    viewHolder.wordbox.setVisibility(View.GONE);
    // 设置展开收起
    if (!questionInfo.isVis) {
      ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
      // The current height is saved before zeroing; a WRAP_CONTENT row stores -2, which is
      // non-zero, so the else branch can restore it when the question becomes visible.
      if (layoutParams.height != 0) {
        questionInfo.height = layoutParams.height;
      }
      layoutParams.height = Utils.dip2px(context, 0);
      holder.itemView.setLayoutParams(layoutParams);
    } else {
      ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
      if (questionInfo.height != 0) {
        layoutParams.height = questionInfo.height;
        holder.itemView.setLayoutParams(layoutParams);
      } else if (layoutParams.height == 0) {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
      }
    }

    if ("3".equals(questionInfo.patter_type)) {
      viewHolder.type.setText("「填空」");
      viewHolder.wordbox.setVisibility(View.VISIBLE);
      viewHolder.wordbox.setTag(position);
      // Each bind adds another watcher to a reused EditText, so the tag set just above identifies
      // the row's current position and lets older watchers skip saving; setText below also fires
      // the watchers, saving the existing optionIds value again.
      viewHolder.wordbox.addTextChangedListener(new TextSwitcher(viewHolder.wordbox, position));
      if (!TextUtils.isEmpty(questionInfo.optionIds)) {
          viewHolder.wordbox.setText( questionInfo.optionIds );
      } else {
          viewHolder.wordbox.setText("");
      }
      // remark is shown as placeholder text only when the box is empty.
      if (!TextUtils.isEmpty(questionInfo.remark)) {
        viewHolder.wordbox.setHint(questionInfo.remark);
      }
      viewHolder.wordbox.setFocusable(true);
      viewHolder.wordbox.setFocusableInTouchMode(true);
    } else if ("1".equals(questionInfo.patter_type)) {
      viewHolder.type.setText("「单选」");
      viewHolder.chooseLinear.setVisibility(View.VISIBLE);
      setting(viewHolder, questionInfo.content);
    } else if ("2".equals(questionInfo.patter_type)) {
      viewHolder.type.setText("「多选」");
      viewHolder.chooseLinear.setVisibility(View.VISIBLE);
      setting(viewHolder, questionInfo.content);
    }

    if (!etNotice) {
      viewHolder.notice.setText((position + 1) + "." + title);
    } else {
      String Q = "Q" + (position + 1) + title;
      viewHolder.notice.setText(Q);
    }

    // Returning false lets the keyboard's default action run, such as moving focus on, only when
    // the next question is also a fill-in; on the last question or before a choice question the
    // action is consumed.
    viewHolder.wordbox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (position + 1 < saleItemInfos.size()) {
          String patter_type = saleItemInfos.get(position + 1).patter_type;
          if (patter_type.equals("3")) {
            return false;
          }
        } else {
          return true;
        }
        return true;
      }
    });
  }

  /**
   * Option rows are hidden first, then the first six options are shown with their text and an
   * unchecked icon, so a question with eight options shows indexes 0 to 5 only; a second pass
   * switches selected ones to the checked icon, bounded by the six icons.
   */
  private void setting(ViewHolder viewHolder, List<QuestionBean.Content> content) {
    for (int i = 0; i < viewHolder.items.length; i++) {
      viewHolder.linearLayouts[i].setVisibility(View.GONE);
    }

    for (int i = 0; i < content.size(); i++) {
      if (i > 5) {
        break;
      } else {
        viewHolder.linearLayouts[i].setVisibility(View.VISIBLE);
        viewHolder.items[i].setText(content.get(i).content);
        viewHolder.check[i].setImageDrawable(
            context.getResources().getDrawable(R.mipmap.icon_radio_nocheck));
      }
    }
    if (content.size() > 0) {
        for (int i = 0; i < content.size() && i < viewHolder.check.length; i++) {
          if (content.get(i).isSelect) {
            viewHolder.check[i].setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_check));
          }
        }
    }
  }

  public void setOnSaveEditListener(SaveEditListener saveEditListener) {
    this.saveEditListener = saveEditListener;
  }

  @Override public int getItemCount() {
    return saleItemInfos.size();
  }

  /**
   * Item点击方法
   */
  public interface OnItemClickListener {
    /**
     * position 第几题
     * itemPosition 第几个选项
     */
    void onItemClick(View view, int position, int itemPosition);
  }

  /**
   * Null means option taps are ignored.
   */
  private TSRDailyQuestionProblemAdapter.OnItemClickListener mOnItemClickListener;

  public void setOnItemClickListener(
      TSRDailyQuestionProblemAdapter.OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }

  /**
   * Saves a fill-in answer through the Context cast to SaveEditListener, so the Context given to
   * the constructor must implement it or the first edit throws ClassCastException.
   */
  class TextSwitcher implements TextWatcher {
    private EditText editText;
    private int position;

    public TextSwitcher(EditText editText, int position) {
      this.editText = editText;
      this.position = position;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
      SaveEditListener currentActivity = (SaveEditListener) context;
      Log.e(" pos -----", position + "code" + "---change" + s.toString());
      int tag = (int) editText.getTag();
      // A watcher left on a recycled box from an earlier bind has a different position than the
      // box's tag and does not save.
      if (tag == position) {
        currentActivity.saveEdit(editText, position, s.toString());
        Log.e(" pos -----", position + "code" + "--xx-change" + s.toString());
      }
    }
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * The three arrays line up by index: option i uses items[i], check[i] and linearLayouts[i],
     * six of each matching the layout.
     */
    private TextView items[] = new TextView[6];
    private ImageView check[] = new ImageView[6];
    private LinearLayout linearLayouts[] = new LinearLayout[6];

    private EditText wordbox;
    private TextView type;
    private TextView problem;
    private LinearLayout chooseLinear;
    private TextView notice;

    public ViewHolder(View itemView) {
      super(itemView);
      chooseLinear = (LinearLayout) itemView.findViewById(R.id.choose_linear);
      wordbox = (EditText) itemView.findViewById(R.id.wordbox);
      notice = (TextView) itemView.findViewById(R.id.notice);
      type = (TextView) itemView.findViewById(R.id.type);
      problem = (TextView) itemView.findViewById(R.id.problem);
      items[0] = (TextView) itemView.findViewById(R.id.one);
      items[1] = (TextView) itemView.findViewById(R.id.two);
      items[2] = (TextView) itemView.findViewById(R.id.three);
      items[3] = (TextView) itemView.findViewById(R.id.four);
      items[4] = (TextView) itemView.findViewById(R.id.five);
      items[5] = (TextView) itemView.findViewById(R.id.six);

      check[0] = (ImageView) itemView.findViewById(R.id.iv_check1);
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
      //LinearLayout的点击事件
      for (int i = 0; i < items.length; i++) {
        final int itempos = i;
        linearLayouts[i].setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {

            if (mOnItemClickListener != null) {
              LogUtil.i("position==" + getAdapterPosition());
              mOnItemClickListener.onItemClick(v, getAdapterPosition(), itempos);
            }
          }
        });
      }
    }
  }

  /**
   * 计算 Tv width
   */
  public static void calculateTag2(final TextView tag, final TextView title,
      final String text) {
    // Waits for the tag's pre-draw, when its width is measured, then indents the title's first
    // line by that width plus 10dp so the text starts beside the tag; e.g. a 60px tag at density 2
    // gives 80px.
    tag.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override public boolean onPreDraw() {
        SpannableString spanString = new SpannableString(text);
        int width = tag.getWidth() + PixelUtil.dp2px(tag.getContext(), 10);
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(width, 0);
        spanString.setSpan(leadingMarginSpan, 0, spanString.length(),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        title.setText(spanString);
        // The listener is removed so it runs once, and returning false cancels the current drawing
        // pass so the title is drawn again with the indented text.
        tag.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
      }
    });
  }

  /**
   * Receives the edited box, its question position and the full current text after each change.
   */
  public interface SaveEditListener {
    void saveEdit(EditText editText, int position, String data);
  }
}
