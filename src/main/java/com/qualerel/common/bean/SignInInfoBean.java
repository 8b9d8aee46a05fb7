package com.qualerel.common.bean;

import java.util.List;

/**
 * The daily sign-in as the server sends it: the title, whether this request signed the user in,
 * and the days of the current week of signing in.
 */
public class SignInInfoBean {

    private String title;
    private boolean issign;
    private List<Day> list;

    public static class Day {
        public int day;
        public boolean signed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean issign() {
        return issign;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public List<Day> getList() {
        return list;
    }

    public void setList(List<Day> list) {
        this.list = list;
    }
}
