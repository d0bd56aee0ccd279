// Stand-in for the SwipeMenuListView library's SwipeMenuCreator (not the real library): fills the
// swipe menu of each new row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
