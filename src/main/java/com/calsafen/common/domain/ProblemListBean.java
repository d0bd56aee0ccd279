package com.calsafen.common.domain;

import java.util.List;

/**
 * One page of questions or discussion posts.
 */
public class ProblemListBean {

    private List<DiscussListBean> discussList;

    public List<DiscussListBean> getDiscussList() {
        return discussList;
    }
}
