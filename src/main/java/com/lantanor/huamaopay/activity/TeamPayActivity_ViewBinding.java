/*
 * Binds TeamPayActivity's layout. Six views are clickable: back, teampayTvMyteam, the rules text,
 * two RoundedImageView payment choices and pay. Each forwards taps to the activity's one
 * onClick(View). Six others are only looked up: two coin texts, the money text, the agree row, the
 * upcode input and the root. The constructor fills all twelve fields in layout order. unbind()
 * nulls them and detaches the six listeners, and it may run once.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantanor.huamaopay.R;

public class TeamPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this.
   */
  private TeamPayActivity target;

  /**
   * The six *View fields keep the clickable views separately from the activity, so listeners can
   * still be removed after the activity's fields are cleared.
   */
  private View teampayIvBackView;

  private View teampayTvMyteamView;

  private View teampayTvRulesClickView;

  private View teampayIvHuamaoPayView;

  private View teampayIvAlipayView;

  private View teampayTvPayView;

  @UiThread
  public TeamPayActivity_ViewBinding(TeamPayActivity target) {
    // Searches the decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPayActivity_ViewBinding(final TeamPayActivity target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable id before its typed copy is stored on
    // the activity.
    View view;
    view = Utils.findRequiredView(source, R.id.teampay_iv_back, "field 'teampayIvBack' and method 'onClick'");
    target.teampayIvBack = Utils.castView(view, R.id.teampay_iv_back, "field 'teampayIvBack'", ImageView.class);
    teampayIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teampay_tv_myteam, "field 'teampayTvMyteam' and method 'onClick'");
    target.teampayTvMyteam = Utils.castView(view, R.id.teampay_tv_myteam, "field 'teampayTvMyteam'", TextView.class);
    teampayTvMyteamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // teampayTvIcecoin and teampayTvUsecoin get no listener, so no raw view is saved for them.
    target.teampayTvIcecoin = Utils.findRequiredViewAsType(source, R.id.teampay_tv_icecoin, "field 'teampayTvIcecoin'", TextView.class);
    target.teampayTvUsecoin = Utils.findRequiredViewAsType(source, R.id.teampay_tv_usecoin, "field 'teampayTvUsecoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teampay_tv_rules_click, "field 'teampayTvRulesClick' and method 'onClick'");
    target.teampayTvRulesClick = Utils.castView(view, R.id.teampay_tv_rules_click, "field 'teampayTvRulesClick'", TextView.class);
    teampayTvRulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teampayTvMoney = Utils.findRequiredViewAsType(source, R.id.teampay_tv_money, "field 'teampayTvMoney'", TextView.class);
    // The id teampay_iv_huamaoPay is mixed case and must match the layout exactly; this view and
    // teampay_iv_alipay must both be RoundedImageView.
    view = Utils.findRequiredView(source, R.id.teampay_iv_huamaoPay, "field 'teampayIvHuamaoPay' and method 'onClick'");
    target.teampayIvHuamaoPay = Utils.castView(view, R.id.teampay_iv_huamaoPay, "field 'teampayIvHuamaoPay'", RoundedImageView.class);
    teampayIvHuamaoPayView = view;
    // Both payment images share onClick with the pay button, so the activity has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teampay_iv_alipay, "field 'teampayIvAlipay' and method 'onClick'");
    target.teampayIvAlipay = Utils.castView(view, R.id.teampay_iv_alipay, "field 'teampayIvAlipay'", RoundedImageView.class);
    teampayIvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // teampayLlAgree and teampayEtUpcode are bound without listeners; taps on the agree row reach
    // no handler through this binding.
    target.teampayLlAgree = Utils.findRequiredViewAsType(source, R.id.teampay_ll_agree, "field 'teampayLlAgree'", LinearLayout.class);
    target.teampayEtUpcode = Utils.findRequiredViewAsType(source, R.id.teampay_et_upcode, "field 'teampayEtUpcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teampay_tv_pay, "field 'teampayTvPay' and method 'onClick'");
    target.teampayTvPay = Utils.castView(view, R.id.teampay_tv_pay, "field 'teampayTvPay'", TextView.class);
    teampayTvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root LinearLayout is looked up last; if it is missing, the exception comes after all six
    // listeners are already attached.
    target.activityTeamPay = Utils.findRequiredViewAsType(source, R.id.activity_team_pay, "field 'activityTeamPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPayActivity target = this.target;
    // A second unbind() throws here, leaving the already-nulled fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve activity fields are nulled, so the activity no longer references the view tree.
    target.teampayIvBack = null;
    target.teampayTvMyteam = null;
    target.teampayTvIcecoin = null;
    target.teampayTvUsecoin = null;
    target.teampayTvRulesClick = null;
    target.teampayTvMoney = null;
    target.teampayIvHuamaoPay = null;
    target.teampayIvAlipay = null;
    target.teampayLlAgree = null;
    target.teampayEtUpcode = null;
    target.teampayTvPay = null;
    target.activityTeamPay = null;

    // Listeners are removed through the saved views because the activity's fields are null by now;
    // otherwise each anonymous listener would still hold the activity.
    teampayIvBackView.setOnClickListener(null);
    teampayIvBackView = null;
    teampayTvMyteamView.setOnClickListener(null);
    teampayTvMyteamView = null;
    teampayTvRulesClickView.setOnClickListener(null);
    teampayTvRulesClickView = null;
    teampayIvHuamaoPayView.setOnClickListener(null);
    teampayIvHuamaoPayView = null;
    teampayIvAlipayView.setOnClickListener(null);
    teampayIvAlipayView = null;
    teampayTvPayView.setOnClickListener(null);
    teampayTvPayView = null;
  }
}
