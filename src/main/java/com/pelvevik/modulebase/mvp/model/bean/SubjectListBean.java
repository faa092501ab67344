/*
 * A selectable tag with its own checked flag rather than BaseBean's; the one-argument constructor
 * leaves id null for tags made from a name only.
 */
package com.pelvevik.modulebase.mvp.model.bean;

/**
 * 标签项 (id, subjectName)
 */
public class SubjectListBean {

    private String id;
    private String subjectName;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public SubjectListBean(String subjectName) {
        this.subjectName = subjectName;
    }

    public SubjectListBean(String id, String subjectName) {
        this.id = id;
        this.subjectName = subjectName;
    }

    public String getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
