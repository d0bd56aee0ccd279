package com.calsafen.common.utils;

/**
 * Told by the message fragments when messages were read or deleted, so the host activity
 * (MainActivity) can fetch the unread count again.
 */
public interface OnArtcleListener {
    void onClick();
}
