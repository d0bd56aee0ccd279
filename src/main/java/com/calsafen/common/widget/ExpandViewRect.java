/*
 * Widens a child view's touchable area by setting a TouchDelegate on its parent, with the hit rect
 * grown by the given pixels on each side. Nothing happens if the view has no parent yet.
 */
package com.calsafen.common.widget;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Enlarges the touch area of a small view by the given pixels on each side. */
public class ExpandViewRect {

    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted to the parent so the rect is read after layout, once the view's hit rect has real
        // bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A parent holds one TouchDelegate, so calling this for a second child of the same
                // parent replaces the first one.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
