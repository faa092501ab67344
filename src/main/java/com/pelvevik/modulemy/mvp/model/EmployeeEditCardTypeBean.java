/*
 * Pairs an employee id with the post to give them. Both come in through the constructor and can be
 * changed afterwards through the setters. The class has no no-argument constructor.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Body of an employee post change.
 */
public class EmployeeEditCardTypeBean extends BaseBean {

    public EmployeeEditCardTypeBean(String post, String employeeId) {
        this.post = post;
        this.employeeId = employeeId;
    }

    private String post;
    private String employeeId;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
