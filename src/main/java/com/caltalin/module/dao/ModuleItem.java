package com.caltalin.module.dao;

/**
 * One module of the grid: its name, whether the user may move it, and whether it is in the
 * available (checked) grid.
 */
public class ModuleItem {
    public String name;
    public boolean operable;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
