/*
 * Binds MainActivity's home screen: a Banner, four display TextViews (mainIcecoin, mainUsecoin,
 * mainPhone, mainUpcode) and thirteen clickable views. Twelve of the clickable views are
 * LinearLayout rows and one is the logout TextView. Every click runs through a debounced listener
 * into the activity's single onClick(View), which must tell sources apart by view or id. The
 * constructor must run before the fields are used. unbind() clears all fields and listeners
 * exactly once.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lantanor.huamaopay.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); while it is null, unbind() refuses to run.
   */
  private MainActivity target;

  /**
   * The thirteen *View fields mirror the clickable activity fields. They exist only so unbind()
   * can remove listeners after the activity's references are gone.
   */
  private View mainTeampayView;

  private View mainPhonepayView;

  private View mainCardView;

  private View mainPaylistView;

  private View mainShareView;

  private View mainGetcoinView;

  private View mainBroadbandView;

  private View mainTvView;

  private View mainSignView;

  private View mainSignruleView;

  private View mainRuleView;

  private View mainAboutView;

  private View mainTvLogoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the decor view, which holds the whole content view once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // mainBanner must be a com.youth.banner Banner in the layout; findRequiredViewAsType throws if
    // the id is missing or the class differs.
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.mainIcecoin = Utils.findRequiredViewAsType(source, R.id.main_icecoin, "field 'mainIcecoin'", TextView.class);
    target.mainUsecoin = Utils.findRequiredViewAsType(source, R.id.main_usecoin, "field 'mainUsecoin'", TextView.class);
    target.mainPhone = Utils.findRequiredViewAsType(source, R.id.main_phone, "field 'mainPhone'", TextView.class);
    target.mainUpcode = Utils.findRequiredViewAsType(source, R.id.main_upcode, "field 'mainUpcode'", TextView.class);
    // The clickable targets are whole LinearLayout rows, so a tap anywhere inside a row reaches
    // onClick with the row as the view.
    view = Utils.findRequiredView(source, R.id.main_teampay, "field 'mainTeampay' and method 'onClick'");
    target.mainTeampay = Utils.castView(view, R.id.main_teampay, "field 'mainTeampay'", LinearLayout.class);
    mainTeampayView = view;
    // Each row gets its own listener instance, but every instance calls the same onClick, so
    // adding a row here also needs a matching case in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_phonepay, "field 'mainPhonepay' and method 'onClick'");
    target.mainPhonepay = Utils.castView(view, R.id.main_phonepay, "field 'mainPhonepay'", LinearLayout.class);
    mainPhonepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_card, "field 'mainCard' and method 'onClick'");
    target.mainCard = Utils.castView(view, R.id.main_card, "field 'mainCard'", LinearLayout.class);
    mainCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_paylist, "field 'mainPaylist' and method 'onClick'");
    target.mainPaylist = Utils.castView(view, R.id.main_paylist, "field 'mainPaylist'", LinearLayout.class);
    mainPaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_share, "field 'mainShare' and method 'onClick'");
    target.mainShare = Utils.castView(view, R.id.main_share, "field 'mainShare'", LinearLayout.class);
    mainShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_getcoin, "field 'mainGetcoin' and method 'onClick'");
    target.mainGetcoin = Utils.castView(view, R.id.main_getcoin, "field 'mainGetcoin'", LinearLayout.class);
    mainGetcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_broadband, "field 'mainBroadband' and method 'onClick'");
    target.mainBroadband = Utils.castView(view, R.id.main_broadband, "field 'mainBroadband'", LinearLayout.class);
    mainBroadbandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv, "field 'mainTv' and method 'onClick'");
    target.mainTv = Utils.castView(view, R.id.main_tv, "field 'mainTv'", LinearLayout.class);
    mainTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_sign, "field 'mainSign' and method 'onClick'");
    target.mainSign = Utils.castView(view, R.id.main_sign, "field 'mainSign'", LinearLayout.class);
    mainSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_signrule, "field 'mainSignrule' and method 'onClick'");
    target.mainSignrule = Utils.castView(view, R.id.main_signrule, "field 'mainSignrule'", LinearLayout.class);
    mainSignruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rule, "field 'mainRule' and method 'onClick'");
    target.mainRule = Utils.castView(view, R.id.main_rule, "field 'mainRule'", LinearLayout.class);
    mainRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_about, "field 'mainAbout' and method 'onClick'");
    target.mainAbout = Utils.castView(view, R.id.main_about, "field 'mainAbout'", LinearLayout.class);
    mainAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mainTvLogout is the only clickable view here cast to TextView; the layout must use a
    // TextView or a subclass at main_tv_logout.
    view = Utils.findRequiredView(source, R.id.main_tv_logout, "field 'mainTvLogout' and method 'onClick'");
    target.mainTvLogout = Utils.castView(view, R.id.main_tv_logout, "field 'mainTvLogout'", TextView.class);
    mainTvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against double unbinding; the second call throws before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eighteen activity fields are nulled, covering both the display-only views and the clickable
    // rows.
    target.mainBanner = null;
    target.mainIcecoin = null;
    target.mainUsecoin = null;
    target.mainPhone = null;
    target.mainUpcode = null;
    target.mainTeampay = null;
    target.mainPhonepay = null;
    target.mainCard = null;
    target.mainPaylist = null;
    target.mainShare = null;
    target.mainGetcoin = null;
    target.mainBroadband = null;
    target.mainTv = null;
    target.mainSign = null;
    target.mainSignrule = null;
    target.mainRule = null;
    target.mainAbout = null;
    target.mainTvLogout = null;

    // Listeners are detached through the saved views in the same order they were bound, so the
    // rows no longer hold the activity after unbinding.
    mainTeampayView.setOnClickListener(null);
    mainTeampayView = null;
    mainPhonepayView.setOnClickListener(null);
    mainPhonepayView = null;
    mainCardView.setOnClickListener(null);
    mainCardView = null;
    mainPaylistView.setOnClickListener(null);
    mainPaylistView = null;
    mainShareView.setOnClickListener(null);
    mainShareView = null;
    mainGetcoinView.setOnClickListener(null);
    mainGetcoinView = null;
    mainBroadbandView.setOnClickListener(null);
    mainBroadbandView = null;
    mainTvView.setOnClickListener(null);
    mainTvView = null;
    mainSignView.setOnClickListener(null);
    mainSignView = null;
    mainSignruleView.setOnClickListener(null);
    mainSignruleView = null;
    mainRuleView.setOnClickListener(null);
    mainRuleView = null;
    mainAboutView.setOnClickListener(null);
    mainAboutView = null;
    mainTvLogoutView.setOnClickListener(null);
    mainTvLogoutView = null;
  }
}
