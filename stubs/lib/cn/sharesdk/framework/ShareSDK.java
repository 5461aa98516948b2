/*
 * Stand-in for ShareSDK's entry point (a sharing service that is not served here): there is
 * nothing to set up, as the stand-in shares nowhere.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
