/*
 * Stand-in for Banner 1.4's click listener (that version is not served; 2.x has another API).
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
