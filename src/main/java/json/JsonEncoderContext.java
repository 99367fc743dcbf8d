/*
 * Writes Java values as JSON through an Android JsonWriter, using the encoder maps and fallback it
 * was given. add(value) handles null, numbers, booleans, text and collections itself, then tries a
 * value encoder, and otherwise wraps the class's object encoder, or the fallback, in a JSON
 * object. Encoders call back into add(name, value) to write their fields, so nested values recurse
 * through the same context; finish flushes the writer.
 */
package json;

import android.util.JsonWriter;

import encoding.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoderContext {
    public final JsonWriter writer;
    private final Map<Class<?>, JsonConfig.Encoder> objectEncoders;
    private final Map<Class<?>, JsonConfig.Encoder> valueEncoders;
    private final JsonConfig.Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, JsonConfig.Encoder> objectEncoders, Map<Class<?>, JsonConfig.Encoder> valueEncoders, JsonConfig.Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws EncodingException, IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Collection) {
            writer.beginArray();
            // Each element goes back through add, so a list of objects becomes an array of encoded
            // objects.
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            writer.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            // A value encoder writes its own JSON, and no object wrapper is added around it.
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            // Without an object encoder the fallback runs inside beginObject, so an exception from
            // it leaves an open object in the writer.
            JsonConfig.Encoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        }
        return this;
    }

    public JsonEncoderContext add(String name, Object value) throws EncodingException, IOException {
        // Returning before writer.name keeps a name without a value out of the JSON.
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        return add(value);
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
