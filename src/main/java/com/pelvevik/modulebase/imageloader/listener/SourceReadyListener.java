/*
 * Callback that receives a resource's width and height once it is ready.
 */
package com.pelvevik.modulebase.imageloader.listener;

/**
* description: 资源准备好监听器
*/
public interface SourceReadyListener {
    void onResourceReady(int width, int height);
}
