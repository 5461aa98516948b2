/*
 * Shows the user's payment record page in a web view, with a back button and pull-to-refresh. The
 * page address uses the user id stored in shared preferences. onCreate binds the views through
 * ButterKnife, registers this activity as the refresh listener and starts the page load. The back
 * button finishes the activity. A pull reloads the page and stops the spinner after a fixed delay.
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

public class PayListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.paylist_iv_back)
    ImageView paylistIvBack;
    @BindView(R.id.paylist_webview)
    WebView paylistWebview;
    @BindView(R.id.paylist_swiperefresh)
    SwipeRefreshLayout paylistSwiperefresh;

    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        // The bound fields stay null until this call, so it must follow setContentView and come
        // before any use of them.
        ButterKnife.bind(this);

        paylistSwiperefresh.setOnRefreshListener(this);
        paylistSwiperefresh.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Read under the same key as the team screen; the value is appended to the URL with no
        // check for a missing id.
        userId = SharedPreferenceUtil.getSharedIntData(PayListActivity.this, "sp_user_id");

        String url = "https://pay.example/user/phone/toRecord?userId=" + userId;
        paylistWebview.loadUrl(url);
        paylistWebview.getSettings().setJavaScriptEnabled(true);
        paylistWebview.setWebChromeClient(new WebChromeClient());
        paylistWebview.getSettings().setDomStorageEnabled(true);
        paylistWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        paylistWebview.setWebViewClient(new WebViewClient());
    }

    @OnClick({R.id.paylist_iv_back})
    public void onClick(View view) {
        // The @OnClick annotation lists one id, so the back button is the only case handled here.
        switch (view.getId()) {
            case R.id.paylist_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        paylistWebview.reload();
        Toast.makeText(PayListActivity.this, "正在刷新", Toast.LENGTH_SHORT).show();
        // The refreshing state is cleared 3000 ms after the pull no matter when loading ends, for
        // example on a page that loads in one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                paylistSwiperefresh.setRefreshing(false);
            }
        }, 3000);
    }
}
