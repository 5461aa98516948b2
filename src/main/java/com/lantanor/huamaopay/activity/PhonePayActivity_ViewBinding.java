/*
 * Binds the views of a phone-pay screen to fields of PhonePayActivity and sends clicks on seven of
 * them to the activity's single onClick method. The one-argument constructor takes the window's
 * decor view as the root and hands off to the two-argument constructor. That constructor looks up
 * each view by id, casts it to its field type and stores it in the target. For each clickable view
 * it also keeps a private reference and attaches a debouncing listener. unbind undoes all of this:
 * it clears the target's fields, detaches every listener, and can succeed only once per binding.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantanor.huamaopay.R;

public class PhonePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null marks a binding that has
   * already been cleared.
   */
  private PhonePayActivity target;

  /**
   * Private copies of the clickable views are kept because unbind nulls the target's fields before
   * it removes listeners, so these references are the only way left to reach the views.
   */
  private View phonepayIvBackView;

  private View phonepayIvYidongView;

  private View phonepayIvLiantongView;

  private View phonepayIvDianxinView;

  private View phonepayIvHuamaopayView;

  private View phonepayIvAlipayView;

  private View phonepayTvPayView;

  @UiThread
  public PhonePayActivity_ViewBinding(PhonePayActivity target) {
    // The decor view is the root of the whole window, so the lookups can find views in the content
    // layout; this only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonePayActivity_ViewBinding(final PhonePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the tree, and the
    // description names both the field and the click method so the error points to the binding
    // that broke.
    view = Utils.findRequiredView(source, R.id.phonepay_iv_back, "field 'phonepayIvBack' and method 'onClick'");
    target.phonepayIvBack = Utils.castView(view, R.id.phonepay_iv_back, "field 'phonepayIvBack'", ImageView.class);
    phonepayIvBackView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and cast in one call, and no private reference is
    // kept for them.
    target.phonepayTvIcecoin = Utils.findRequiredViewAsType(source, R.id.phonepay_tv_icecoin, "field 'phonepayTvIcecoin'", TextView.class);
    target.phonepayTvUsecoin = Utils.findRequiredViewAsType(source, R.id.phonepay_tv_usecoin, "field 'phonepayTvUsecoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phonepay_iv_yidong, "field 'phonepayIvYidong' and method 'onClick'");
    target.phonepayIvYidong = Utils.castView(view, R.id.phonepay_iv_yidong, "field 'phonepayIvYidong'", ImageView.class);
    phonepayIvYidongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonepay_iv_liantong, "field 'phonepayIvLiantong' and method 'onClick'");
    target.phonepayIvLiantong = Utils.castView(view, R.id.phonepay_iv_liantong, "field 'phonepayIvLiantong'", ImageView.class);
    phonepayIvLiantongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonepay_iv_dianxin, "field 'phonepayIvDianxin' and method 'onClick'");
    target.phonepayIvDianxin = Utils.castView(view, R.id.phonepay_iv_dianxin, "field 'phonepayIvDianxin'", ImageView.class);
    phonepayIvDianxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phonepayPhonegroup = Utils.findRequiredViewAsType(source, R.id.phonepay_phonegroup, "field 'phonepayPhonegroup'", LinearLayout.class);
    target.phonepayEtPhonenumber = Utils.findRequiredViewAsType(source, R.id.phonepay_et_phonenumber, "field 'phonepayEtPhonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phonepay_iv_huamaopay, "field 'phonepayIvHuamaopay' and method 'onClick'");
    // The layout must declare this view as a RoundedImageView, otherwise castView fails at bind
    // time instead of later at first use.
    target.phonepayIvHuamaopay = Utils.castView(view, R.id.phonepay_iv_huamaopay, "field 'phonepayIvHuamaopay'", RoundedImageView.class);
    phonepayIvHuamaopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonepay_iv_alipay, "field 'phonepayIvAlipay' and method 'onClick'");
    target.phonepayIvAlipay = Utils.castView(view, R.id.phonepay_iv_alipay, "field 'phonepayIvAlipay'", RoundedImageView.class);
    phonepayIvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phonepayPaygroup = Utils.findRequiredViewAsType(source, R.id.phonepay_paygroup, "field 'phonepayPaygroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phonepay_tv_pay, "field 'phonepayTvPay' and method 'onClick'");
    target.phonepayTvPay = Utils.castView(view, R.id.phonepay_tv_pay, "field 'phonepayTvPay'", TextView.class);
    phonepayTvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Up to here, any missing or wrongly typed view stops the constructor with an exception, so
    // the target may end up only partly bound.
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", GridView.class);
    target.activityPhonePay = Utils.findRequiredViewAsType(source, R.id.activity_phone_pay, "field 'activityPhonePay'", LinearLayout.class);
    target.phonepayEtPhonenumberZfb = Utils.findRequiredViewAsType(source, R.id.phonepay_et_phonenumber_zfb, "field 'phonepayEtPhonenumberZfb'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonePayActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing, because target was set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the activity is no longer held by this binding even if a
    // later step fails.
    this.target = null;

    target.phonepayIvBack = null;
    target.phonepayTvIcecoin = null;
    target.phonepayTvUsecoin = null;
    target.phonepayIvYidong = null;
    target.phonepayIvLiantong = null;
    target.phonepayIvDianxin = null;
    target.phonepayPhonegroup = null;
    target.phonepayEtPhonenumber = null;
    target.phonepayIvHuamaopay = null;
    target.phonepayIvAlipay = null;
    target.phonepayPaygroup = null;
    target.phonepayTvPay = null;
    target.viewContainer = null;
    target.activityPhonePay = null;
    target.phonepayEtPhonenumberZfb = null;

    // Removing each listener also releases the anonymous listener's captured reference to the
    // activity.
    phonepayIvBackView.setOnClickListener(null);
    phonepayIvBackView = null;
    phonepayIvYidongView.setOnClickListener(null);
    phonepayIvYidongView = null;
    phonepayIvLiantongView.setOnClickListener(null);
    phonepayIvLiantongView = null;
    phonepayIvDianxinView.setOnClickListener(null);
    phonepayIvDianxinView = null;
    phonepayIvHuamaopayView.setOnClickListener(null);
    phonepayIvHuamaopayView = null;
    phonepayIvAlipayView.setOnClickListener(null);
    phonepayIvAlipayView = null;
    phonepayTvPayView.setOnClickListener(null);
    phonepayTvPayView = null;
  }
}
