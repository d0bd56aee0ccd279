package com.calsafen.common.domain;

import java.util.List;

/** A page of the user's messages. */
public class MessageListBean {
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }
}
