/*
 * Connects PayListActivity's back button, web view and swipe-refresh layout to its fields by
 * resource-id lookups under a root view. It routes the back button's clicks to the activity's
 * onClick. After construction the activity can use its fields. unbind sets them to null and
 * removes the click listener, and a repeated unbind throws IllegalStateException.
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

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  private View paylistIvBackView;

  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target) {
    // Passes the decor view so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayListActivity_ViewBinding(final PayListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method; it is only used in the error raised when
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.paylist_iv_back, "field 'paylistIvBack' and method 'onClick'");
    target.paylistIvBack = Utils.castView(view, R.id.paylist_iv_back, "field 'paylistIvBack'", ImageView.class);
    paylistIvBackView = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, so a double tap on the
    // back button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paylistWebview = Utils.findRequiredViewAsType(source, R.id.paylist_webview, "field 'paylistWebview'", WebView.class);
    target.paylistSwiperefresh = Utils.findRequiredViewAsType(source, R.id.paylist_swiperefresh, "field 'paylistSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paylistIvBack = null;
    target.paylistWebview = null;
    target.paylistSwiperefresh = null;

    paylistIvBackView.setOnClickListener(null);
    paylistIvBackView = null;
  }
}
