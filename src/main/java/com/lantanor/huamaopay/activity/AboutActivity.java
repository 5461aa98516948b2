/*
 * Shows the about page in a full-screen WebView loaded from a fixed address, with a back icon that
 * closes the activity.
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

public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.about_iv_back)
    ImageView aboutIvBack;
    @BindView(R.id.about_webview)
    WebView aboutWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        String url = "https://app.example/user/phone/toAbout";
        aboutWebview.loadUrl(url);
        aboutWebview.getSettings().setJavaScriptEnabled(true);
        aboutWebview.setWebChromeClient(new WebChromeClient());
        aboutWebview.getSettings().setDomStorageEnabled(true);
        // Because a WebViewClient is set below, links tapped in the page load inside this WebView
        // instead of being handed to an outside browser; JavaScript, DOM storage and script-opened
        // windows are switched on for the page.
        aboutWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置Web视图
        aboutWebview.setWebViewClient(new WebViewClient());
    }

    @OnClick(R.id.about_iv_back)
    public void onClick(View view) {
        // Only the back icon is bound by the annotation above, so the default branch is not
        // reached through that binding.
        switch (view.getId()) {
            case R.id.about_iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
