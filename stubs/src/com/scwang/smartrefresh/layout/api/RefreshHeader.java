// Stand-in for SmartRefreshLayout's RefreshHeader (not the real library): the view shown above
// the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Pulled by the given fraction of the header height (1 and more: release starts a refresh). */
    void onPulling(float percent);

    void onRefreshing();

    void onFinish();
}
