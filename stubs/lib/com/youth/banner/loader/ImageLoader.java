/*
 * Stand-in for Banner 1.4's image loader (that version is not served; 2.x has another API): the
 * app fills each banner image through it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
