package com.qualerel.main.bean;

import java.util.List;

/**
 * One page of interactive messages, with the text that counts them for the page's tab.
 */
public class InteractiveBean {

    private String likeCountText;
    private List<InteractiveDataBean> list;

    public String getLikeCountText() {
        return likeCountText;
    }

    public void setLikeCountText(String likeCountText) {
        this.likeCountText = likeCountText;
    }

    public List<InteractiveDataBean> getList() {
        return list;
    }

    public void setList(List<InteractiveDataBean> list) {
        this.list = list;
    }
}
