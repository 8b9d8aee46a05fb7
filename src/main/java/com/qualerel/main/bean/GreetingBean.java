package com.qualerel.main.bean;

import com.qualerel.common.bean.QiNiuUploadBean;

/**
 * One cell of the greeting image grid. status -1 is the add cell, 3 an image picked but not yet
 * uploaded (it carries its upload bean); any other status is an image saved on the server.
 */
public class GreetingBean {

    private String id;
    private String content;
    private int status;
    private QiNiuUploadBean qiNiuUploadBean;

    public GreetingBean() {
    }

    public GreetingBean(String content, int status) {
        this(content, status, null);
    }

    public GreetingBean(String content, int status, QiNiuUploadBean bean) {
        this.content = content;
        this.status = status;
        this.qiNiuUploadBean = bean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The image: its address, or the local path of a pending one. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public QiNiuUploadBean getQiNiuUploadBean() {
        return qiNiuUploadBean;
    }
}
