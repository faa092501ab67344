package com.caltalin.component.pic;

/**
 * Options of one display call: the loader's own option object and the target to load into.
 */
public interface IPicDisplayOption {

    Object option();

    Object target();
}
