/*
 * Accessors for one pushed message: text fields, ids, icon, ticker and boxed numbers.
 */
package com.calsafen.common.mpush;

public interface MPushMessage {

    String getContent();

    String getMsgId();

    String getTitle();

    String getLargeIcon();

    String getTicker();

    Integer getNid();

    Byte getFlags();

    Integer getNumber();
}
