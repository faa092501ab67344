package com.pelvevik.modulebase.mvp;

import java.io.Serializable;

/**
 * 实体类基类; checked marks an item chosen in a list.
 */
public class BaseBean implements Serializable {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
