/*
 * Shows the user's team page in a web view, with a back button and pull-to-refresh. The page
 * address is built from the user id kept in shared preferences. onCreate binds the annotated views
 * with ButterKnife, hooks up the refresh listener and loads the page. onClick closes the activity.
 * onRefresh reloads the page and clears the spinner on a timer.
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

public class MyTeamActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.myteam_iv_back)
    ImageView myteamIvBack;
    @BindView(R.id.myteam_webview)
    WebView myteamWebView;
    @BindView(R.id.myteam_swiperefresh)
    SwipeRefreshLayout myteamSwiperefresh;

    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        // Must come after setContentView and before the lines below, because it fills the
        // @BindView fields those lines dereference.
        ButterKnife.bind(this);

        myteamSwiperefresh.setOnRefreshListener(this);
        myteamSwiperefresh.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // The stored id goes into the query string unchanged; nothing here checks for a missing or
        // unset value.
        userId = SharedPreferenceUtil.getSharedIntData(MyTeamActivity.this, "sp_user_id");

        String url = "https://pay.example/user/phone/toTeam?userId=" + userId;
        myteamWebView.loadUrl(url);
        myteamWebView.getSettings().setJavaScriptEnabled(true);
        myteamWebView.setWebChromeClient(new WebChromeClient());
        myteamWebView.getSettings().setDomStorageEnabled(true);
        myteamWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myteamWebView.setWebViewClient(new WebViewClient());
    }

    @OnClick({R.id.myteam_iv_back})
    public void onClick(View view) {
        // Only the back button is registered through @OnClick, so the switch has a single case.
        switch (view.getId()) {
            case R.id.myteam_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        myteamWebView.reload();
        Toast.makeText(MyTeamActivity.this, "正在刷新", Toast.LENGTH_SHORT).show();
        // The spinner is stopped by a fixed 3000 ms timer, not when the reload finishes, so it
        // shows for three seconds however long the page takes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myteamSwiperefresh.setRefreshing(false);
            }
        }, 3000);
    }
}
