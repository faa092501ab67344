/*
 * Builds a Gson instance with extra factories registered ahead of Gson's built-in ones. These are
 * a String adapter, adapters for int, short, long, double and float with their boxed types, a
 * ReflectiveTypeAdapterFactory and the CollectionTypeAdapterFactory.
 */
package com.caltalin.component.net.mgson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

public class MGson {

    /**
     * 二次封装Gson
     * 注册容错的String、数值类型、对象和集合适配器
     */
    public static Gson newGson() {
        GsonBuilder builder = new GsonBuilder();
        Class clazz = builder.getClass();
        try {
            // The builder's private instanceCreators map is read by reflection so that both
            // ConstructorConstructor objects see the same instance creators as the builder. If
            // this lookup throws, the catch skips every registration below and a plain Gson is
            // returned.
            Field field = clazz.getDeclaredField("instanceCreators");
            field.setAccessible(true);
            Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) field.get(builder);

            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTools.stringTypeAdapter()));
            // Each boxed type shares its primitive's adapter, so int and Integer fields are parsed
            // the same way.
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTools.longAdapter(0)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTools.longAdapter(1)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTools.longAdapter(2)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTools.longAdapter(3)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTools.longAdapter(4)));

            builder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(instanceCreators), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.create();
    }
}
