/*
 * Builds Gson adapters for concrete bean classes by walking the class and its superclasses and
 * binding each field to a JSON key and to that field's own type adapter. create builds this key
 * map once. The Adapter it returns then reuses the map: read looks up each incoming name in it,
 * and write emits every bound field in map order. Types that create declines fall through to
 * Gson's other factories.
 */
package com.caltalin.component.net.mgson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adapter for the app's own bean classes: fields are bound by name, unknown names are skipped, and
 * a JSON value that is not an object is skipped and read as null.
 */
class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;

    ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                 FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        String name = raw.getName();
        // Returning null for these types tells Gson to try its other factories, so only concrete
        // classes outside the java., javax., android. and com.google.gson. packages get this
        // field-by-field adapter.
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                || Modifier.isAbstract(raw.getModifiers()) || Collection.class.isAssignableFrom(raw)
                || Map.class.isAssignableFrom(raw) || name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("com.google.gson.")
                || excluder.excludeClass(raw, false)) {
            return null;
        }
        Map<String, BoundField> fields = new LinkedHashMap<>();
        Type declared = type.getType();
        // The update step resolves declared against the current class's generic superclass before
        // moving up. For example, a field of type T in a Base<T> that is extended as Base<String>
        // binds with String's adapter.
        for (Class<?> c = raw; c != Object.class && c != null; declared = $Gson$Types.resolve(declared, c, c.getGenericSuperclass()), c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // A field is skipped only when the excluder rejects it for both serialization and
                // deserialization; a field excluded in one direction only is still bound and used
                // both ways.
                if (excluder.excludeField(field, true) && excluder.excludeField(field, false)) {
                    continue;
                }
                field.setAccessible(true);
                Type fieldType = $Gson$Types.resolve(declared, c, field.getGenericType());
                SerializedName sn = field.getAnnotation(SerializedName.class);
                String key = sn != null ? sn.value() : fieldNamingPolicy.translateName(field);
                // Subclass fields are visited before superclass fields, so when two fields map to
                // the same key the subclass field keeps it and the superclass field is never
                // bound.
                if (!fields.containsKey(key)) {
                    // Field adapters are looked up here, once per create call, so read and write
                    // do no adapter lookups.
                    fields.put(key, new BoundField(field, gson.getAdapter(TypeToken.get(fieldType))));
                }
            }
        }
        return new Adapter<>(constructorConstructor.get(type), fields);
    }

    private static final class BoundField {
        final Field field;
        final TypeAdapter<Object> adapter;

        @SuppressWarnings("unchecked")
        BoundField(Field field, TypeAdapter<?> adapter) {
            this.field = field;
            this.adapter = (TypeAdapter<Object>) adapter;
        }
    }

    private static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> fields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> fields) {
            this.constructor = constructor;
            this.fields = fields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // Any value that is not an object, such as "" or [], is consumed whole and yields
            // null, so the rest of the document still parses.
            if (in.peek() != JsonToken.BEGIN_OBJECT) {
                in.skipValue();
                return null;
            }
            // The instance is built before any field is read, so fields missing from the JSON keep
            // whatever values construction gave them.
            T instance = constructor.construct();
            in.beginObject();
            try {
                while (in.hasNext()) {
                    BoundField bound = fields.get(in.nextName());
                    if (bound == null) {
                        in.skipValue();
                        continue;
                    }
                    Object value = bound.adapter.read(in);
                    // A null is never stored into a primitive field, because Field.set would
                    // reject it. For example, "age": null leaves an int age at its constructed
                    // value.
                    if (value != null || !bound.field.getType().isPrimitive()) {
                        bound.field.set(instance, value);
                    }
                }
            } catch (IllegalAccessException e) {
                // setAccessible(true) in create should prevent this. If access still fails, the
                // error is rethrown as a Gson parse exception so callers handle a single exception
                // type.
                throw new JsonSyntaxException(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (Map.Entry<String, BoundField> e : fields.entrySet()) {
                    out.name(e.getKey());
                    e.getValue().adapter.write(out, e.getValue().field.get(value));
                }
            } catch (IllegalAccessException e) {
                throw new JsonSyntaxException(e);
            }
            out.endObject();
        }
    }
}
