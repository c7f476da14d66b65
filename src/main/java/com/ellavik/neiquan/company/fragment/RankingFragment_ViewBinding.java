/*
 * Binds thirty-six RankingFragment fields to views found by id under source. Each field must exist
 * in the layout with the stated type, or Utils.findRequiredViewAsType throws. The fields form two
 * parallel groups: one for the ranking card and one for the study card, whose ids end in "_stuty".
 * unbind clears every field and the target so the fragment no longer holds the view tree, and it
 * can run only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // The list is bound as XRecyclerView, so the fragment field must be declared with that type or
    // a supertype of it.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tvContent5'", TextView.class);
    // The five content and five date views pair by number, so entry n uses tvContentN and tvDateN.
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.tvDate4 = Utils.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.tvDate5 = Utils.findRequiredViewAsType(source, R.id.tv_date5, "field 'tvDate5'", TextView.class);
    // Several ids differ from their field names: tlName, level, name and avatar bind to tvTlName,
    // tvLevel, tvName and ivAvatar.
    target.tvTlName = Utils.findRequiredViewAsType(source, R.id.tlName, "field 'tvTlName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    // The rank image and rank text bind to answer_item_iv and answer_item_tv, not to ids
    // containing "rank".
    target.ivAnsweriv = Utils.findRequiredViewAsType(source, R.id.answer_item_iv, "field 'ivAnsweriv'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.answer_item_tv, "field 'tvRank'", TextView.class);
    // The study group starts here. Field names use "Study" but the ids use the "_stuty" suffix,
    // and tvLevelStuty keeps that spelling in its field name as well.
    target.tvLevelStuty = Utils.findRequiredViewAsType(source, R.id.level_stuty, "field 'tvLevelStuty'", TextView.class);
    // These five content views and the five date views below mirror tvContent1-5 and tvDate1-5 in
    // the first group.
    target.tvContent1Study = Utils.findRequiredViewAsType(source, R.id.tv_content1_stuty, "field 'tvContent1Study'", TextView.class);
    target.tvContent2Study = Utils.findRequiredViewAsType(source, R.id.tv_content2_stuty, "field 'tvContent2Study'", TextView.class);
    target.tvContent3Study = Utils.findRequiredViewAsType(source, R.id.tv_content3_stuty, "field 'tvContent3Study'", TextView.class);
    target.tvContent4Study = Utils.findRequiredViewAsType(source, R.id.tv_content4_stuty, "field 'tvContent4Study'", TextView.class);
    target.tvContent5Study = Utils.findRequiredViewAsType(source, R.id.tv_content5_stuty, "field 'tvContent5Study'", TextView.class);
    target.tvDate1Study = Utils.findRequiredViewAsType(source, R.id.tv_date1_stuty, "field 'tvDate1Study'", TextView.class);
    target.tvDate2Study = Utils.findRequiredViewAsType(source, R.id.tv_date2_stuty, "field 'tvDate2Study'", TextView.class);
    target.tvDate3Study = Utils.findRequiredViewAsType(source, R.id.tv_date3_stuty, "field 'tvDate3Study'", TextView.class);
    target.tvDate4Study = Utils.findRequiredViewAsType(source, R.id.tv_date4_stuty, "field 'tvDate4Study'", TextView.class);
    target.tvDate5Study = Utils.findRequiredViewAsType(source, R.id.tv_date5_stuty, "field 'tvDate5Study'", TextView.class);
    target.tvTlNameStudy = Utils.findRequiredViewAsType(source, R.id.tlName_stuty, "field 'tvTlNameStudy'", TextView.class);
    target.tvNameStudy = Utils.findRequiredViewAsType(source, R.id.name_stuty, "field 'tvNameStudy'", TextView.class);
    target.ivAvatarStudy = Utils.findRequiredViewAsType(source, R.id.avatar_stuty, "field 'ivAvatarStudy'", ImageView.class);
    // Mirrors ivAnsweriv and tvRank, using answer_item_iv_stuty and answer_item_tv_stuty.
    target.ivAnswerivStudy = Utils.findRequiredViewAsType(source, R.id.answer_item_iv_stuty, "field 'ivAnswerivStudy'", ImageView.class);
    target.tvRankStudy = Utils.findRequiredViewAsType(source, R.id.answer_item_tv_stuty, "field 'tvRankStudy'", TextView.class);
    // The study card has its own CardView, separate from cardView above.
    target.cardViewStudy = Utils.findRequiredViewAsType(source, R.id.cardView_stuty, "field 'cardViewStudy'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.target;
    // Calling unbind twice throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields so the binding stops holding the fragment.
    this.target = null;

    // Every field set in the constructor is set back to null in the same order, so any view access
    // after unbind finds null.
    target.xrecyclerview = null;
    target.llBg = null;
    target.cardView = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvDate3 = null;
    target.tvDate4 = null;
    target.tvDate5 = null;
    target.tvTlName = null;
    target.tvLevel = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.ivAnsweriv = null;
    target.tvRank = null;
    target.tvLevelStuty = null;
    target.tvContent1Study = null;
    target.tvContent2Study = null;
    target.tvContent3Study = null;
    target.tvContent4Study = null;
    target.tvContent5Study = null;
    target.tvDate1Study = null;
    target.tvDate2Study = null;
    target.tvDate3Study = null;
    target.tvDate4Study = null;
    target.tvDate5Study = null;
    target.tvTlNameStudy = null;
    target.tvNameStudy = null;
    target.ivAvatarStudy = null;
    target.ivAnswerivStudy = null;
    target.tvRankStudy = null;
    target.cardViewStudy = null;
  }
}
