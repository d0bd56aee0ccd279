package com.calsafen.common.domain;

import java.util.List;

/**
 * The schools' servers that the portal lists.
 */
public class ServersAllBean {
    private List<ServersBean> servers;

    public List<ServersBean> getServers() {
        return servers;
    }
}
