/*
 * Callback contract reporting only whether an image save succeeded or failed.
 */
package com.pelvevik.modulebase.imageloader.listener;

/**
* description: 图片保存监听器
*/
public interface ImageSaveListener {

    void onSaveSuccess();

    void onSaveFail();

}
