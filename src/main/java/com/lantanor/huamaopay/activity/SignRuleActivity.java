/*
 * Displays a sign rules page in a WebView and finishes when its back icon is tapped. onCreate uses
 * the same load-and-configure steps as the other rules screen.
 */
package com.lantanor.huamaopay.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantanor.huamaopay.R;

public class SignRuleActivity extends AppCompatActivity {

    @BindView(R.id.signrule_iv_back)
    ImageView signruleIvBack;
    @BindView(R.id.signrule_webview)
    WebView signruleWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_rule);
        ButterKnife.bind(this);

        String url = "https://pay-portal.example/user/phone/toSignRule";
        signruleWebview.loadUrl(url);
        signruleWebview.getSettings().setJavaScriptEnabled(true);
        signruleWebview.setWebChromeClient(new WebChromeClient());
        signruleWebview.getSettings().setDomStorageEnabled(true);
        signruleWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With a plain WebViewClient set, pages reached through links stay inside this WebView.
        signruleWebview.setWebViewClient(new WebViewClient());
    }

    @OnClick(R.id.signrule_iv_back)
    public void onViewClicked() {
        finish();
    }
}
