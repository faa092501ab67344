/*
 * Wraps a field's adapter so reads always use the declared type's adapter, while writes pick an
 * adapter from the value's runtime class.
 */
package com.caltalin.component.net.mgson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Reads with the declared type's adapter and writes each value with the adapter of its runtime class.
 */
class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> adapter = delegate;
        // A subclass instance, or any value whose declared type is a parameterized type (which
        // never equals a Class), is written with the adapter Gson gives for its actual class. Null
        // values and exact matches use the delegate.
        if (value != null && value.getClass() != type) {
            adapter = (TypeAdapter<T>) context.getAdapter(TypeToken.get(value.getClass()));
        }
        adapter.write(out, value);
    }
}
