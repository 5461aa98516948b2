/*
 * Stand-in for OnekeyShare (a sharing service that is not served here): a plain chooser of the
 * platforms the app tailors content for. Choosing one builds the share params, runs the app's
 * callback and shows what would be shared; nothing is sent.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone"};

    private String title;
    private String titleUrl;
    private String text;
    private ShareContentCustomizeCallback callback;

    /**
     * This stub ignores the call, while OnekeyShare records it so that authorization skips single
     * sign-on.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(final Context context) {
        new AlertDialog.Builder(context).setTitle("分享到").setItems(PLATFORMS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform platform = new Platform(PLATFORMS[which]);
                Platform.ShareParams params = new Platform.ShareParams();
                params.setTitle(title);
                params.setUrl(titleUrl);
                params.setText(text);
                if (callback != null) {
                    callback.onShare(platform, params);
                }
                AlertDialog.Builder shown = new AlertDialog.Builder(context).setTitle(platform.getName())
                        .setMessage(params.getTitle() + "\n" + params.getUrl()).setPositiveButton("确定", null);
                if (params.getImageData() != null) {
                    ImageView image = new ImageView(context);
                    image.setImageBitmap(params.getImageData());
                    shown.setView(image);
                }
                shown.show();
            }
        }).show();
    }
}
