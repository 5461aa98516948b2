/*
 * Binds MyTeamActivity's back image, WebView and SwipeRefreshLayout to the activity's fields. Only
 * the back image is clickable, and it calls the activity's onClick(View) through a debounced
 * listener. unbind() nulls all three fields, removes that one listener, and throws if the binding
 * was already cleared.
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

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View myteamIvBackView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myteam_iv_back, "field 'myteamIvBack' and method 'onClick'");
    target.myteamIvBack = Utils.castView(view, R.id.myteam_iv_back, "field 'myteamIvBack'", ImageView.class);
    myteamIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view and the refresh layout get no listener here; myteam_swiperefresh must be a
    // support-library SwipeRefreshLayout or the cast throws.
    target.myteamWebView = Utils.findRequiredViewAsType(source, R.id.myteam_webview, "field 'myteamWebView'", WebView.class);
    target.myteamSwiperefresh = Utils.findRequiredViewAsType(source, R.id.myteam_swiperefresh, "field 'myteamSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // After the first unbind() target is null, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myteamIvBack = null;
    target.myteamWebView = null;
    target.myteamSwiperefresh = null;

    // Removing the listener through the saved view drops the listener's reference to the activity.
    myteamIvBackView.setOnClickListener(null);
    myteamIvBackView = null;
  }
}
