package com.pelvevik.modulework.mvp.model;


/**
 * An entry of the room option dialog: icon resource and name.
 */
public class OptionBean {
    private int optionIcon;
    private String optionName;

    public OptionBean(int optionIcon, String optionName) {
        this.optionIcon = optionIcon;
        this.optionName = optionName;
    }

    public int getOptionIcon() {
        return optionIcon;
    }

    public String getOptionName() {
        return optionName;
    }
}
