package com.caltalin.component.net.mgson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient adapters: a value of the wrong JSON type is skipped instead of failing the whole parse.
 */
class GsonTools {

    /**
     * Strings: numbers and booleans are read as their text; objects and arrays are skipped as null.
     */
    static TypeAdapter<String> stringTypeAdapter() {
        return new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (token == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                }
                if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return null;
                }
                return in.nextString();
            }
        };
    }

    /**
     * Numbers of kind 0 int, 1 short, 2 long, 3 double, 4 float; a number given as a string is
     * parsed, and an empty or unreadable one gives 0.
     */
    static TypeAdapter<Number> longAdapter(final int kind) {
        return new TypeAdapter<Number>() {
            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }

            @Override
            public Number read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                String text = null;
                if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
                    text = in.nextString().trim();
                } else {
                    in.skipValue();
                }
                double value;
                try {
                    value = Double.parseDouble(text);
                } catch (Exception e) {
                    value = 0;
                }
                switch (kind) {
                    case 0:
                        return (int) value;
                    case 1:
                        return (short) value;
                    case 2:
                        try {
                            return Long.parseLong(text);
                        } catch (Exception e) {
                            return (long) value;
                        }
                    case 3:
                        return value;
                    default:
                        return (float) value;
                }
            }
        };
    }

    /**
     * Consumes the object at the reader's position.
     */
    static void readObject(JsonReader reader) throws IOException {
        reader.skipValue();
    }
}
