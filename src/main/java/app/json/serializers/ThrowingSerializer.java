/*
 * Serializer that fails on every value: serialize throws a JsonGenerationException carrying the
 * stored message and the generator, which stops the write.
 */
package app.json.serializers;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import com.fasterxml.jackson.databind.SerializerProvider;

public class ThrowingSerializer extends StdSerializer<Object>
{
    protected final String message;

    public ThrowingSerializer(String message) {
        super(Object.class);
        this.message = message;
    }

    @Override
    public void serialize(Object value, com.fasterxml.jackson.core.JsonGenerator jgen, SerializerProvider provider) {
        throw sneakyThrow(new com.fasterxml.jackson.core.JsonGenerationException(message, jgen));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the checked exception is thrown unchanged.
        throw (T) thrown;
    }
}
