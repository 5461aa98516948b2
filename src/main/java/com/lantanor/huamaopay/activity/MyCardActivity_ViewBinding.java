/*
 * Binds the views of MyCardActivity's layout, a back button, a web view and a swipe-refresh
 * layout, to the activity's fields by looking each one up by resource id under a root view. It
 * also sends the back button's clicks to the activity's onClick. The fields are set only after the
 * constructor runs. unbind clears the fields and the click listener, and calling it a second time
 * throws.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantanor.huamaopay.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  private View mycardIvBackView;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mycard_iv_back, "field 'mycardIvBack' and method 'onClick'");
    target.mycardIvBack = Utils.castView(view, R.id.mycard_iv_back, "field 'mycardIvBack'", ImageView.class);
    // Kept apart from the activity's field so unbind can still detach the listener after that
    // field is set to null.
    mycardIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mycardWebview = Utils.findRequiredViewAsType(source, R.id.mycard_webview, "field 'mycardWebview'", WebView.class);
    target.mycardSwiperefresh = Utils.findRequiredViewAsType(source, R.id.mycard_swiperefresh, "field 'mycardSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycardIvBack = null;
    target.mycardWebview = null;
    target.mycardSwiperefresh = null;

    mycardIvBackView.setOnClickListener(null);
    mycardIvBackView = null;
  }
}
