/*
 * Shows the user's card page in a WebView, with a URL built from the user id that MainActivity
 * stored under sp_user_id. Pull-to-refresh reloads the page and the back icon closes the screen.
 */
package com.lantanor.huamaopay.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;

public class MyCardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mycard_iv_back)
    ImageView mycardIvBack;
    @BindView(R.id.mycard_webview)
    WebView mycardWebview;
    @BindView(R.id.mycard_swiperefresh)
    SwipeRefreshLayout mycardSwiperefresh;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ButterKnife.bind(this);

        mycardSwiperefresh.setOnRefreshListener(this);
       //设置刷新时动画的颜色
        mycardSwiperefresh.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        userId = SharedPreferenceUtil.getSharedIntData(this, "sp_user_id");
        final String url = "https://pay.example/user/phone/toMyCard?userId=" + userId;
        mycardWebview.loadUrl(url);
        // JavaScript, DOM storage and script-opened windows are enabled for the page's scripts.
        mycardWebview.getSettings().setJavaScriptEnabled(true);
        mycardWebview.setWebChromeClient(new WebChromeClient());
        mycardWebview.getSettings().setDomStorageEnabled(true);
        mycardWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Setting a default WebViewClient keeps link navigation inside this WebView instead of
        // handing links to a browser.
        mycardWebview.setWebViewClient(new WebViewClient());

    }

    @OnClick(R.id.mycard_iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mycard_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        mycardWebview.reload();
        Toast.makeText(this, "正在刷新", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mycardSwiperefresh.setRefreshing(false);
            }
        }, 3000);
    }
}
