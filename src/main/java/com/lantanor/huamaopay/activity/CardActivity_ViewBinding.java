/*
 * Binds CardActivity's layout to its fields. Ten views are clickable: back, cardTvMycard, the
 * three card_iv images, the cardTvFifty and cardTvHundred texts, pay, and the two RoundedImageView
 * choices. Seven more are only looked up for display. Every click goes to the one
 * target.onClick(View), so the activity must tell sources apart by the view or its id. unbind()
 * undoes everything the constructor set and throws if called twice.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantanor.huamaopay.R;

public class CardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards is the sign the binding has been cleared.
   */
  private CardActivity target;

  /**
   * Each *View field keeps the raw clickable view, so unbind() can remove its listener after the
   * activity's typed field has been nulled.
   */
  private View cardIvBackView;

  private View cardTvMycardView;

  private View cardIvYidongView;

  private View cardIvLiantongView;

  private View cardIvDianxinView;

  private View cardTvFiftyView;

  private View cardTvHundredView;

  private View cardTvPayView;

  private View cardIvHuamaopayView;

  private View cardIvAlipayView;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // Searches the window's decor view, so the content view must be set first; any missing id
    // throws during construction, not on first use.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id in four steps: find it untyped, cast it to the field's
    // type, save it here, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.card_iv_back, "field 'cardIvBack' and method 'onClick'");
    // castView throws if the view at card_iv_back is not an ImageView, and puts the field name in
    // the message.
    target.cardIvBack = Utils.castView(view, R.id.card_iv_back, "field 'cardIvBack'", ImageView.class);
    cardIvBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach doClick, so one quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tv_mycard, "field 'cardTvMycard' and method 'onClick'");
    target.cardTvMycard = Utils.castView(view, R.id.card_tv_mycard, "field 'cardTvMycard'", TextView.class);
    cardTvMycardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three card_iv images and their cardTv labels further down are separate views; only the
    // images get a click listener.
    view = Utils.findRequiredView(source, R.id.card_iv_yidong, "field 'cardIvYidong' and method 'onClick'");
    target.cardIvYidong = Utils.castView(view, R.id.card_iv_yidong, "field 'cardIvYidong'", ImageView.class);
    cardIvYidongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_iv_liantong, "field 'cardIvLiantong' and method 'onClick'");
    target.cardIvLiantong = Utils.castView(view, R.id.card_iv_liantong, "field 'cardIvLiantong'", ImageView.class);
    cardIvLiantongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_iv_dianxin, "field 'cardIvDianxin' and method 'onClick'");
    target.cardIvDianxin = Utils.castView(view, R.id.card_iv_dianxin, "field 'cardIvDianxin'", ImageView.class);
    cardIvDianxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tv_fifty, "field 'cardTvFifty' and method 'onClick'");
    target.cardTvFifty = Utils.castView(view, R.id.card_tv_fifty, "field 'cardTvFifty'", TextView.class);
    cardTvFiftyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tv_hundred, "field 'cardTvHundred' and method 'onClick'");
    target.cardTvHundred = Utils.castView(view, R.id.card_tv_hundred, "field 'cardTvHundred'", TextView.class);
    cardTvHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tv_pay, "field 'cardTvPay' and method 'onClick'");
    target.cardTvPay = Utils.castView(view, R.id.card_tv_pay, "field 'cardTvPay'", TextView.class);
    cardTvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_iv_huamaopay, "field 'cardIvHuamaopay' and method 'onClick'");
    // These two ids must hold a RoundedImageView (or a subclass) in the layout, or the cast throws
    // when the screen opens.
    target.cardIvHuamaopay = Utils.castView(view, R.id.card_iv_huamaopay, "field 'cardIvHuamaopay'", RoundedImageView.class);
    cardIvHuamaopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_iv_alipay, "field 'cardIvAlipay' and method 'onClick'");
    target.cardIvAlipay = Utils.castView(view, R.id.card_iv_alipay, "field 'cardIvAlipay'", RoundedImageView.class);
    cardIvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last seven views have no listener, so findRequiredViewAsType finds and casts them in one
    // call and no raw view is kept for them.
    target.cardPaygroup = Utils.findRequiredViewAsType(source, R.id.card_paygroup, "field 'cardPaygroup'", LinearLayout.class);
    target.cardTvIcecoin = Utils.findRequiredViewAsType(source, R.id.card_tv_icecoin, "field 'cardTvIcecoin'", TextView.class);
    target.cardTvUsecoin = Utils.findRequiredViewAsType(source, R.id.card_tv_usecoin, "field 'cardTvUsecoin'", TextView.class);
    target.cardTvYidong = Utils.findRequiredViewAsType(source, R.id.card_tv_yidong, "field 'cardTvYidong'", TextView.class);
    target.cardTvLiantong = Utils.findRequiredViewAsType(source, R.id.card_tv_liantong, "field 'cardTvLiantong'", TextView.class);
    target.cardTvDianxin = Utils.findRequiredViewAsType(source, R.id.card_tv_dianxin, "field 'cardTvDianxin'", TextView.class);
    target.activityCard = Utils.findRequiredViewAsType(source, R.id.activity_card, "field 'activityCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // A repeated unbind() fails at this check before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen activity fields are nulled, so the views are not kept alive through the
    // activity after unbinding.
    target.cardIvBack = null;
    target.cardTvMycard = null;
    target.cardIvYidong = null;
    target.cardIvLiantong = null;
    target.cardIvDianxin = null;
    target.cardTvFifty = null;
    target.cardTvHundred = null;
    target.cardTvPay = null;
    target.cardIvHuamaopay = null;
    target.cardIvAlipay = null;
    target.cardPaygroup = null;
    target.cardTvIcecoin = null;
    target.cardTvUsecoin = null;
    target.cardTvYidong = null;
    target.cardTvLiantong = null;
    target.cardTvDianxin = null;
    target.activityCard = null;

    // Listeners are removed through the saved raw views, because the activity's fields were
    // cleared just above. Without this the anonymous listeners would keep a reference to the
    // activity.
    cardIvBackView.setOnClickListener(null);
    cardIvBackView = null;
    cardTvMycardView.setOnClickListener(null);
    cardTvMycardView = null;
    cardIvYidongView.setOnClickListener(null);
    cardIvYidongView = null;
    cardIvLiantongView.setOnClickListener(null);
    cardIvLiantongView = null;
    cardIvDianxinView.setOnClickListener(null);
    cardIvDianxinView = null;
    cardTvFiftyView.setOnClickListener(null);
    cardTvFiftyView = null;
    cardTvHundredView.setOnClickListener(null);
    cardTvHundredView = null;
    cardTvPayView.setOnClickListener(null);
    cardTvPayView = null;
    cardIvHuamaopayView.setOnClickListener(null);
    cardIvHuamaopayView = null;
    cardIvAlipayView.setOnClickListener(null);
    cardIvAlipayView = null;
  }
}
