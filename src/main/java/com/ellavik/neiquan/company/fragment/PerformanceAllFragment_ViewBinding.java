/*
 * Connects a PerformanceAllFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in the fragment's fields. It also gives each clickable
 * view a debouncing listener that forwards the click to the fragment's single onClick. Seven
 * clicked views are kept in private fields so that unbind can detach their listeners later. unbind
 * must run once, after the views are no longer used: it clears the fragment's view fields and
 * those listeners, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PerformanceAllFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind sets it to null; that null is how unbind detects a repeated call.
   */
  private PerformanceAllFragment target;

  /**
   * Kept so unbind can remove the close icon's click listener; each view7f field below keeps one
   * other clicked view for the same purpose.
   */
  private View view7f090501;

  private View view7f091084;

  private View view7f091014;

  private View view7f091063;

  private View view7f090e7c;

  private View view7f0904c9;

  private View view7f090d82;

  public PerformanceAllFragment_ViewBinding(final PerformanceAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain every id below; the quoted text only names the field in that
    // error message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_yeji, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_yejitop, "field 'recyclerViewTop'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", NestedScrollView.class);
    // For a view that is both a field and a click target, the view is looked up once, cast to the
    // field type by castView, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090501 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once; every listener here forwards to the
    // same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vYesToday = Utils.findRequiredView(source, R.id.v_yesToday, "field 'vYesToday'");
    view = Utils.findRequiredView(source, R.id.tv_yesTaday, "field 'tvYesToDay' and method 'onClick'");
    target.tvYesToDay = Utils.castView(view, R.id.tv_yesTaday, "field 'tvYesToDay'", TextView.class);
    view7f091084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vToday = Utils.findRequiredView(source, R.id.v_today, "field 'vToday'");
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToDay' and method 'onClick'");
    target.tvToDay = Utils.castView(view, R.id.tv_today, "field 'tvToDay'", TextView.class);
    view7f091014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vWeek = Utils.findRequiredView(source, R.id.v_week, "field 'vWeek'");
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view7f091063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vMonth = Utils.findRequiredView(source, R.id.v_month, "field 'vMonth'");
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view7f090e7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // iv_addImage and tv_edit are bound only for clicks, so the fragment has no field for them,
    // and this private reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view7f090d82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceAllFragment target = this.target;
    // target is read into a local and then nulled, so a second call fails here before it touches
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.recyclerViewTop = null;
    target.scrollView = null;
    target.ivClose = null;
    target.vYesToday = null;
    target.tvYesToDay = null;
    target.vToday = null;
    target.tvToDay = null;
    target.vWeek = null;
    target.tvWeek = null;
    target.vMonth = null;
    target.tvMonth = null;
    target.popLinear = null;

    // Listeners are removed as well as the references because each anonymous listener captures the
    // fragment and would keep it reachable from any view that outlives it.
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f091084.setOnClickListener(null);
    view7f091084 = null;
    view7f091014.setOnClickListener(null);
    view7f091014 = null;
    view7f091063.setOnClickListener(null);
    view7f091063 = null;
    view7f090e7c.setOnClickListener(null);
    view7f090e7c = null;
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f090d82.setOnClickListener(null);
    view7f090d82 = null;
  }
}
