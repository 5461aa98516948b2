/*
 * Binds AboutActivity's back image and web view to the activity's fields with ButterKnife, and
 * sends taps on the back image to the activity's onClick(View). The constructor does all lookups
 * at once. unbind() reverses them: it clears the fields and detaches the listener, so the activity
 * and its views can be released. It may run only once per binding.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View aboutIvBackView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if about_iv_back is missing or
    // has another type.
    view = Utils.findRequiredView(source, R.id.about_iv_back, "field 'aboutIvBack' and method 'onClick'");
    target.aboutIvBack = Utils.castView(view, R.id.about_iv_back, "field 'aboutIvBack'", ImageView.class);
    aboutIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aboutWebview = Utils.findRequiredViewAsType(source, R.id.about_webview, "field 'aboutWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing this.target marks the binding as spent, so a second unbind() fails here instead of
    // calling setOnClickListener on an already-null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutIvBack = null;
    target.aboutWebview = null;

    aboutIvBackView.setOnClickListener(null);
    aboutIvBackView = null;
  }
}
