/*
 * Binds the views of the password-reset screen to ResetPwdActivity's fields and sends clicks on
 * its back, get-code and reset views to the activity's onClick. The constructors find each
 * required view by id under the window's decor view, cast it, store it, and for clickable views
 * keep a private reference with a debouncing listener attached. unbind clears the fields and
 * removes the listeners, and a second call throws.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.view.TogglePasswordVisibilityEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View resetIvBackView;

  private View resetGetcodeView;

  private View resetBtnResetView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The decor view covers the whole window, so this constructor only finds views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the message names the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.reset_iv_back, "field 'resetIvBack' and method 'onClick'");
    target.resetIvBack = Utils.castView(view, R.id.reset_iv_back, "field 'resetIvBack'", ImageView.class);
    resetIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields are not clickable here, so no private reference or listener is kept for them.
    target.resetPhonenumber = Utils.findRequiredViewAsType(source, R.id.reset_phonenumber, "field 'resetPhonenumber'", EditText.class);
    target.resetCode = Utils.findRequiredViewAsType(source, R.id.reset_code, "field 'resetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_getcode, "field 'resetGetcode' and method 'onClick'");
    target.resetGetcode = Utils.castView(view, R.id.reset_getcode, "field 'resetGetcode'", TextView.class);
    resetGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn_reset, "field 'resetBtnReset' and method 'onClick'");
    target.resetBtnReset = Utils.castView(view, R.id.reset_btn_reset, "field 'resetBtnReset'", Button.class);
    resetBtnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view must be a TogglePasswordVisibilityEditText in the layout, or the typed lookup
    // throws.
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'resetPassword'", TogglePasswordVisibilityEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // The null target marks a binding that was already cleared, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetIvBack = null;
    target.resetPhonenumber = null;
    target.resetCode = null;
    target.resetGetcode = null;
    target.resetBtnReset = null;
    target.resetPassword = null;

    // The private view references are still needed here because the target's fields were nulled
    // above.
    resetIvBackView.setOnClickListener(null);
    resetIvBackView = null;
    resetGetcodeView.setOnClickListener(null);
    resetGetcodeView = null;
    resetBtnResetView.setOnClickListener(null);
    resetBtnResetView = null;
  }
}
