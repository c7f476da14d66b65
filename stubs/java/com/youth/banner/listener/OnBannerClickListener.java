// Stand-in for youth Banner 1.4's OnBannerClickListener: told which image was tapped, counting from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
