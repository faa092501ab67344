package com.pelvevik.modulebase.okhttp;

/**
 * Retrofit接口 built by ApiModule; no call of the tree goes through it.
 */
public interface HttpApiService {
}
