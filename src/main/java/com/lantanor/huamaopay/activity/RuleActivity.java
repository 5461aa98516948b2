/*
 * Shows a rules page in a WebView and closes when the back icon is tapped. onCreate inflates the
 * layout, binds the views with ButterKnife, starts loading a fixed page address and then
 * configures the WebView, while the click handler only finishes the activity.
 */
package com.lantanor.huamaopay.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantanor.huamaopay.R;

public class RuleActivity extends AppCompatActivity {

    @BindView(R.id.rule_iv_back)
    ImageView ruleIvBack;
    @BindView(R.id.rule_webview)
    WebView ruleWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        ButterKnife.bind(this);


        String url="https://pay-portal.example/user/phone/toRules";
        ruleWebview.loadUrl(url);
        ruleWebview.getSettings().setJavaScriptEnabled(true);
        ruleWebview.setWebChromeClient(new WebChromeClient());
        ruleWebview.getSettings().setDomStorageEnabled(true);
        ruleWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        ruleWebview.setWebViewClient(new WebViewClient());
    }

    @OnClick(R.id.rule_iv_back)
    public void onClick(View view) {
        // Only the back icon is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rule_iv_back:
                finish();
                break;
        }
    }
}
