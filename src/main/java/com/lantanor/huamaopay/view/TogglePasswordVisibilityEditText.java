/*
 * Turns a text field into a password field whose end drawable acts as a switch. A touch released
 * over that drawable flips passwordVisible, and showVisibility then applies the matching
 * transformation and icon.
 */
package com.lantanor.huamaopay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lantanor.huamaopay.R;

/**
 * A password field that starts hidden; a tap on the toggle at its end shows or hides the text.
 */
public class TogglePasswordVisibilityEditText extends AppCompatEditText {

    private boolean passwordVisible;

    public TogglePasswordVisibilityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Called once here so the field opens masked, with the hidden icon in place.
        showVisibility();
    }

    private void showVisibility() {
        setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        setCompoundDrawablesWithIntrinsicBounds(0, 0,
                passwordVisible ? R.drawable.password_shown : R.drawable.password_hidden, 0);
        // Keeps the cursor after the last character after each switch.
        setSelection(length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable toggle = getCompoundDrawables()[2];
        // The hit zone runs from the drawable's left edge to the view's right edge: with width
        // 600, right padding 20 and a 48-pixel icon, any x from 532 up counts.
        if (toggle != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - toggle.getBounds().width()) {
            passwordVisible = !passwordVisible;
            showVisibility();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
