/*
 * Binds SignRuleActivity's back icon and WebView fields to their layout views and forwards
 * back-icon taps to onViewClicked. It must be built after the layout is set, because each view is
 * required and the lookup throws when one is missing. unbind releases the fields and the click
 * listener, and it throws on a second call.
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

public class SignRuleActivity_ViewBinding implements Unbinder {
  private SignRuleActivity target;

  private View signruleIvBackView;

  @UiThread
  public SignRuleActivity_ViewBinding(SignRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRuleActivity_ViewBinding(final SignRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signrule_iv_back, "field 'signruleIvBack' and method 'onViewClicked'");
    target.signruleIvBack = Utils.castView(view, R.id.signrule_iv_back, "field 'signruleIvBack'", ImageView.class);
    signruleIvBackView = view;
    // The debouncing listener suppresses taps that come in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.signruleWebview = Utils.findRequiredViewAsType(source, R.id.signrule_webview, "field 'signruleWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call fail the null check above.
    this.target = null;

    target.signruleIvBack = null;
    target.signruleWebview = null;

    signruleIvBackView.setOnClickListener(null);
    signruleIvBackView = null;
  }
}
