/*
 * Mutable encoder registry whose maps JsonEncoderContext looks up by a value's exact class, so a
 * subclass never picks up its parent's encoder.
 */
package json;

import encoding.EncodingException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoders by class: object encoders write an object's fields, value encoders a single value. The
 * fallback takes any other class and by default refuses it.
 */
public class JsonConfig {
    public final Map<Class<?>, Encoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Encoder> valueEncoders = new HashMap<>();
    public Encoder fallbackEncoder = (value, context) -> {
        // getCanonicalName returns null for anonymous and local classes, which then shows as null
        // in the message.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    /**
     * When true, JsonEncoderContext.add(name, value) leaves out null fields entirely, name
     * included.
     */
    public boolean ignoreNullValues;

    public interface Encoder {
        void encode(Object value, JsonEncoderContext context) throws EncodingException, IOException;
    }
}
