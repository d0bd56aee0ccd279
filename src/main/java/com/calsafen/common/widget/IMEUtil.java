/*
 * Wraps a view that has no parent in an AutoHideIMEFrameLayout. The wrapper gets the view's own
 * layout params, so it can be placed wherever the view was meant to go.
 */
package com.calsafen.common.widget;

import android.view.View;
import android.view.ViewGroup;

import org.loader.autohideime.AutoHideIMEFrameLayout;

public class IMEUtil {

    public static View wrap(View view) {
        // Only a parentless view can be wrapped, because addView would give an attached view a
        // second parent. In that case the method throws instead.
        if (view.getParent() != null) {
            throw new UnsupportedOperationException("use HideIMEUtil.wrap instead");
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        AutoHideIMEFrameLayout autoHideIMEFrameLayout = new AutoHideIMEFrameLayout(view.getContext());
        autoHideIMEFrameLayout.setLayoutParams(layoutParams);
        autoHideIMEFrameLayout.addView(view);
        return autoHideIMEFrameLayout;
    }
}
