/*
 * Stand-in for OnekeyShare's callback (a sharing service that is not served here): lets the app
 * tailor the content for the chosen platform.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
