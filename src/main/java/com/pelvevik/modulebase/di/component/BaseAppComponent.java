package com.pelvevik.modulebase.di.component;

/**
 * 各业务module的Api组件的共同类型, held by the module kits.
 */
public interface BaseAppComponent {
}
