/*
 * Gson factory for Collection types whose adapter reads any non-array JSON value as an empty
 * collection instead of failing. create returns null for the listed scalar and library classes,
 * for arrays and for any type that is not a Collection, which leaves those types to other
 * factories. For a collection it finds the element type, asks Gson for that element's adapter and
 * gets a constructor for the concrete collection type from the shared ConstructorConstructor. It
 * then builds one Adapter from these parts, and the Adapter uses that constructor for every
 * result, empty or filled.
 */
package com.caltalin.component.net.mgson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * 集合类型的适配器工厂：json值不是数组时返回空集合，而不是抛出异常
 */
class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Builds instances of the requested collection type; MGson passes one that wraps the builder's
     * own instance creators.
     */
    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();

        Class<? super T> rawType = typeToken.getRawType();

        // 排除这些类型，交给其他适配器处理
        List<Class<?>> specialClasses = new ArrayList<>();
        specialClasses.add(String.class);
        specialClasses.add(Integer.class);
        specialClasses.add(Boolean.class);
        specialClasses.add(Byte.class);
        specialClasses.add(Short.class);
        specialClasses.add(Long.class);
        specialClasses.add(Double.class);
        specialClasses.add(Float.class);
        specialClasses.add(Number.class);
        specialClasses.add(AtomicInteger.class);
        specialClasses.add(AtomicBoolean.class);
        specialClasses.add(AtomicLong.class);
        specialClasses.add(AtomicLongArray.class);
        specialClasses.add(AtomicIntegerArray.class);
        specialClasses.add(Character.class);
        specialClasses.add(StringBuilder.class);
        specialClasses.add(StringBuffer.class);
        specialClasses.add(BigDecimal.class);
        specialClasses.add(BigInteger.class);
        specialClasses.add(URL.class);
        specialClasses.add(URI.class);
        specialClasses.add(UUID.class);
        specialClasses.add(Currency.class);
        specialClasses.add(Locale.class);
        specialClasses.add(InetAddress.class);
        specialClasses.add(BitSet.class);
        specialClasses.add(Date.class);
        specialClasses.add(GregorianCalendar.class);
        specialClasses.add(Calendar.class);
        specialClasses.add(Time.class);
        specialClasses.add(java.sql.Date.class);
        specialClasses.add(Timestamp.class);
        specialClasses.add(Class.class);

        // contains compares by equals, so only these exact classes are declined, not their
        // subclasses.
        if (specialClasses.contains(rawType)) {
            return null;
        }

        // 下面两个条件是数组的判断
        if ((typeToken.getType() instanceof GenericArrayType)
                || (typeToken.getType() instanceof Class && ((Class) typeToken.getType()).isArray())) {
            return null;
        }

        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // The element type comes from the type arguments: List<String> gives String, while a raw
        // List gives Object.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        // The constructor comes from the full token, so each result has the declared collection
        // type or Gson's default implementation for it.
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
        return new Adapter(gson, elementType, elementTypeAdapter, constructor);
    }

    /**
     * 非数组的json值读取为空集合
     */
    private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementTypeAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        public Adapter(Gson context, Type elementType,
                                            TypeAdapter<E> elementTypeAdapter,
                                            ObjectConstructor<? extends Collection<E>> constructor) {
            // Element reads and writes go through a TypeAdapterRuntimeTypeWrapper built from the
            // element type.
            this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper<>(context, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader reader) throws IOException {

            // A JSON null becomes an empty collection rather than null, so a null value never
            // yields null from this adapter.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return constructor.construct();
            }

            // 忽略json里的对象
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                GsonTools.readObject(reader);
                return constructor.construct();
            }

            // 忽略json里的数字
            if (reader.peek() == JsonToken.NUMBER) {
                // Each ignored value is consumed before returning, so the reader sits after it and
                // the enclosing object keeps parsing. For example, "tags": 5 yields an empty tags
                // collection and the next field is read normally.
                reader.nextDouble();
                return constructor.construct();
            }

            // 忽略json里的字符串
            if (reader.peek() == JsonToken.STRING) {
                reader.nextString();
                return constructor.construct();
            }

            // 忽略json里的名字
            if (reader.peek() == JsonToken.NAME) {
                reader.nextName();
                return constructor.construct();
            }

            // 忽略Boolean
            if (reader.peek() == JsonToken.BOOLEAN) {
                reader.nextBoolean();
                return constructor.construct();
            }

            // Any other token reaches beginArray, which throws if it is not the start of an array.
            // For example, [1,2] becomes a two-element collection, with each element read by the
            // wrapped element adapter.
            Collection<E> collection = constructor.construct();
            reader.beginArray();
            while (reader.hasNext()) {
                E instance = elementTypeAdapter.read(reader);
                collection.add(instance);
            }
            reader.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter writer, Collection<E> collection) throws IOException {
            // null is written as JSON null and anything else as an array. An empty collection is
            // therefore written as [] and reads back as empty.
            if (collection == null) {
                writer.nullValue();
                return;
            }

            writer.beginArray();
            for (E element : collection) {
                elementTypeAdapter.write(writer, element);
            }
            writer.endArray();
        }
    }
}
