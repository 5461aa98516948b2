/*
 * Binds LoginActivity's two EditText inputs and three click targets: the forgot-password text and
 * the login and register buttons. All three clicks go to the activity's single onClick(View). The
 * constructor fills the fields and saves each clickable view. unbind() nulls both, removes the
 * listeners, and must not be called twice.
 */
package com.lantanor.huamaopay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantanor.huamaopay.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginTvForgetpwdView;

  private View loginBtnLoginView;

  private View loginBtnRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The phone-number and password fields are only looked up; no listener is attached, so no raw
    // view is kept for them.
    target.loginPhonenumber = Utils.findRequiredViewAsType(source, R.id.login_phonenumber, "field 'loginPhonenumber'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_forgetpwd, "field 'loginTvForgetpwd' and method 'onClick'");
    target.loginTvForgetpwd = Utils.castView(view, R.id.login_tv_forgetpwd, "field 'loginTvForgetpwd'", TextView.class);
    loginTvForgetpwdView = view;
    // Debounced, so a quick double tap on forgot-password or login reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onClick'");
    target.loginBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'", Button.class);
    loginBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_register, "field 'loginBtnRegister' and method 'onClick'");
    target.loginBtnRegister = Utils.castView(view, R.id.login_btn_register, "field 'loginBtnRegister'", Button.class);
    loginBtnRegisterView = view;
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
    LoginActivity target = this.target;
    // A second unbind() throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhonenumber = null;
    target.loginPassword = null;
    target.loginTvForgetpwd = null;
    target.loginBtnLogin = null;
    target.loginBtnRegister = null;

    // Each listener is cleared through the saved view, since the activity's own fields are already
    // null by this point.
    loginTvForgetpwdView.setOnClickListener(null);
    loginTvForgetpwdView = null;
    loginBtnLoginView.setOnClickListener(null);
    loginBtnLoginView = null;
    loginBtnRegisterView.setOnClickListener(null);
    loginBtnRegisterView = null;
  }
}
