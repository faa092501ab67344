/*
 * Turns a Retrofit response body into an object of the target type with FastJson. It reads the
 * whole body as a string and parses it with the stored parser config, raw feature flags and
 * features.
 */
package com.pelvevik.modulelogin.okhttp.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /** 解析类型 */
    private Type mType;
    /** 解析Config */
    private ParserConfig config;
    /** 解析原始Feature */
    private int featureValues;
    /** 解析Feature */
    private Feature[] features;

    /** 空的Feature */
    private static final Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    FastJsonResponseBodyConverter(Type mType, ParserConfig config, int featureValues, Feature... features) {
        this.mType = mType;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // value.string() reads the entire body into memory. The finally block closes the body
            // whether parsing succeeds or throws.
            return JSON.parseObject(value.string(), mType,
                    this.config,
                    this.featureValues,
                    this.features != null?this.features:EMPTY_SERIALIZER_FEATURES);
        } finally {
            value.close();
        }

    }
}
