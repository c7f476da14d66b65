/*
 * Wires a StatisticaReportAdapter.ViewHolder's fields to the views in its row and clears them
 * again. The constructor looks up every annotated id in the source view and assigns the matching
 * field. unbind then nulls those fields and drops the holder, and it may run only once per
 * binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class StatisticaReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticaReportAdapter.ViewHolder target;

  public StatisticaReportAdapter$ViewHolder_ViewBinding(StatisticaReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class. The quoted
    // field name appears in that failure message.
    target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
    target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
    target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
    target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
    target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
    target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYeji = Utils.findRequiredViewAsType(source, R.id.tv_yeji, "field 'tvYeji'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvKaoshi = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi, "field 'tvKaoshi'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticaReportAdapter.ViewHolder target = this.target;
    // The holder reference is cleared first, so a second unbind reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row views.
    target.tvKpi1 = null;
    target.tvKpi2 = null;
    target.tvKpi5 = null;
    target.tvKpi6 = null;
    target.tvKpi8 = null;
    target.tvKpi9 = null;
    target.tvItem = null;
    target.tvTrain = null;
    target.tvStudy = null;
    target.tvTime = null;
    target.tvYeji = null;
    target.ivAvatar = null;
    target.tvKaoshi = null;
  }
}
