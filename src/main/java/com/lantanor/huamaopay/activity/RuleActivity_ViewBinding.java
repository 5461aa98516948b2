/*
 * Connects RuleActivity's annotated fields and its back-icon click to views in the layout, and
 * undoes that link in unbind. The constructor finds each required view under a root, casts it into
 * the activity's field and wires the click. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantanor.huamaopay.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  private View ruleIvBackView;

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target) {
    // With no root given, the search starts at the activity window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleActivity_ViewBinding(final RuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rule_iv_back, "field 'ruleIvBack' and method 'onClick'");
    target.ruleIvBack = Utils.castView(view, R.id.rule_iv_back, "field 'ruleIvBack'", ImageView.class);
    // The view is kept here so unbind can still detach its listener after the activity's field is
    // set to null.
    ruleIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ruleWebview = Utils.findRequiredViewAsType(source, R.id.rule_webview, "field 'ruleWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleIvBack = null;
    target.ruleWebview = null;

    ruleIvBackView.setOnClickListener(null);
    ruleIvBackView = null;
  }
}
