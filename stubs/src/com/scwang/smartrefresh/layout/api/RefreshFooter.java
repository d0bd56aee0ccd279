// Stand-in for SmartRefreshLayout's RefreshFooter (not the real library): the view shown below
// the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Pulled by the given fraction of the footer height (1 and more: release starts loading). */
    void onPulling(float percent);

    void onLoading();

    void onFinish();
}
