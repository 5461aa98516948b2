/*
 * Binds RegisterActivity's form: a back image, a phone EditText, a password field of the app's
 * TogglePasswordVisibilityEditText, a code EditText, a get-code text, a register button and the
 * root LinearLayout. The back image, get-code text and register button route clicks to the
 * activity's onClick(View). The other four views are only looked up. unbind() clears all seven
 * fields and three listeners, and a repeat call throws.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.view.TogglePasswordVisibilityEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerIvBackView;

  private View registerGetcodeView;

  private View registerBtnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view, so the layout must be inflated first or every required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The back image is bound first; an absent register_iv_back aborts the constructor before any
    // later field is set.
    view = Utils.findRequiredView(source, R.id.register_iv_back, "field 'registerIvBack' and method 'onClick'");
    target.registerIvBack = Utils.castView(view, R.id.register_iv_back, "field 'registerIvBack'", ImageView.class);
    registerIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerPhonenumber = Utils.findRequiredViewAsType(source, R.id.register_phonenumber, "field 'registerPhonenumber'", EditText.class);
    // register_password must be declared in the layout as TogglePasswordVisibilityEditText, or a
    // subclass of it; a plain EditText there fails the cast.
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", TogglePasswordVisibilityEditText.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    // registerGetcode is clickable, but the registerCode input above is not, so taps on the input
    // never reach onClick through this binding.
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'registerGetcode' and method 'onClick'");
    target.registerGetcode = Utils.castView(view, R.id.register_getcode, "field 'registerGetcode'", TextView.class);
    registerGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_register, "field 'registerBtnRegister' and method 'onClick'");
    target.registerBtnRegister = Utils.castView(view, R.id.register_btn_register, "field 'registerBtnRegister'", Button.class);
    registerBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root LinearLayout is bound for the activity's use only and gets no listener.
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A cleared binding cannot be unbound again; the null target makes the second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerIvBack = null;
    target.registerPhonenumber = null;
    target.registerPassword = null;
    target.registerCode = null;
    target.registerGetcode = null;
    target.registerBtnRegister = null;
    target.activityRegister = null;

    // The saved raw views are the only remaining handles to these views, so the listeners must be
    // removed through them.
    registerIvBackView.setOnClickListener(null);
    registerIvBackView = null;
    registerGetcodeView.setOnClickListener(null);
    registerGetcodeView = null;
    registerBtnRegisterView.setOnClickListener(null);
    registerBtnRegisterView = null;
  }
}
