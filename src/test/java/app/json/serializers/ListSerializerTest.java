/*
 * Tests that ListSerializer, registered in a Jackson module with Object as the element type,
 * writes lists element by element. It also checks that the serializer honours the single-element
 * unwrapping feature and that an element serializer's failure reaches the caller. mapper() builds
 * a new ObjectMapper on each call, so a feature enabled in one test cannot affect another.
 */
package app.json.serializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ListSerializerTest {

    private static ObjectMapper mapper() {
        SimpleModule module = new SimpleModule();
        module.addSerializer(new ListSerializer(TypeFactory.defaultInstance().constructType(Object.class), false, null, null));
        // Any Thread element makes serialization fail with this message, which the failure test
        // looks for.
        module.addSerializer(Thread.class, new ThrowingSerializer("no threads"));
        return new ObjectMapper().registerModule(module);
    }

    @Test
    public void listsAreWrittenElementByElement() throws Exception {
        ObjectMapper mapper = mapper();
        // A null element is written as JSON null, and an empty list is written as [].
        assertEquals("[1,\"a\",null]", mapper.writeValueAsString(Arrays.asList(1, "a", null)));
        assertEquals("[]", mapper.writeValueAsString(Collections.emptyList()));
        // With this feature on, a one-element list is written as its only element, so the result
        // is "5" rather than "[5]".
        mapper.enable(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        assertEquals("5", mapper.writeValueAsString(Collections.singletonList(5)));
    }

    @Test
    public void throwingSerializerFailsWithItsMessage() {
        try {
            mapper().writeValueAsString(Arrays.asList(1, Thread.currentThread()));
            fail();
        } catch (JsonProcessingException e) {
            // The check uses contains because Jackson may wrap the serializer's message in extra
            // text.
            assertTrue(e.getMessage().contains("no threads"));
        }
    }
}
