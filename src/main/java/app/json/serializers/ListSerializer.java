/*
 * Writes a java.util.List as a JSON array, reading elements by index with get(i). serialize
 * decides whether a one-element list is written bare or inside array markers, then
 * serializeContents picks one of three ways to write the elements. These are a fixed element
 * serializer, a per-class lookup with type information, or the same lookup without type
 * information. withResolved and _withValueTypeSerializer build new instances through the copy
 * constructor rather than changing this one.
 */
package app.json.serializers;

import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;

@com.fasterxml.jackson.databind.annotation.JacksonStdImpl
public final class ListSerializer
        extends com.fasterxml.jackson.databind.ser.std.AsArraySerializerBase<List<?>>
{
    /**
     * The JavaType named property is passed to the base as the element type; a null
     * valueSerializer leaves element serializers to be found per runtime class.
     */
    public ListSerializer(com.fasterxml.jackson.databind.JavaType property, boolean staticTyping, com.fasterxml.jackson.databind.jsontype.TypeSerializer vts, com.fasterxml.jackson.databind.JsonSerializer<Object> valueSerializer)
    {
        super(List.class, property, staticTyping, vts, valueSerializer);
    }

    /**
     * Used when the element serializer is already known. Null elements go to the provider's null
     * serializer and the rest go to elemSerializer, with type ids added only when a value type
     * serializer is set. The try sits inside the loop, so wrapAndThrow gets the exact index that
     * failed.
     */
    public void serializeWithElementSerializer(List<?> value, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider, com.fasterxml.jackson.databind.JsonSerializer<Object> elemSerializer)
            throws IOException
    {
        final int len = value.size();
        if (len == 0) {
            return;
        }
        final com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer = _valueTypeSerializer;

        int i = 0;
        for (; i < len; ++i) {
            Object elem = value.get(i);
            try {
                if (elem == null) {
                    provider.defaultSerializeNull(gen);
                } else if (typeSer == null) {
                    elemSerializer.serialize(elem, gen, provider);
                } else {
                    elemSerializer.serializeWithType(elem, gen, provider, typeSer);
                }
            } catch (Exception e) {
                wrapAndThrow(provider, e, value, i);
            }
        }
    }

    /**
     * Reached from serializeContents only when there is no fixed element serializer and a type
     * serializer exists, so typeSer is non-null here. Serializers are cached per runtime class.
     * For a list holding an Integer, then a String, then another Integer, two serializers are
     * found, and the second Integer reuses the first one.
     */
    public void serializeDynamically(final List<?> value, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider)
            throws IOException
    {
        final int len = value.size();
        if (len == 0) {
            return;
        }
        final com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer = _valueTypeSerializer;
        int i = 0;
        Object elem = null;
        try {
            com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap serializers = this._dynamicSerializers;
            for (; i < len; ++i) {
                if ((elem = value.get(i)) == null) {
                    provider.defaultSerializeNull(gen);
                } else {
                    Class<?> cc = elem.getClass();
                    com.fasterxml.jackson.databind.JsonSerializer<Object> serializer = serializers.serializerFor(cc);
                    if (serializer == null) {
                        // With generic element types, the runtime class is specialized against the
                        // declared type so its type parameters are kept. For example, a declared
                        // Map<String,Integer> with a runtime HashMap resolves to
                        // HashMap<String,Integer>.
                        if (_elementType.hasGenericTypes()) {
                            com.fasterxml.jackson.databind.JavaType type = provider.constructSpecializedType(_elementType, cc);
                            serializer = _findAndAddDynamic(serializers, type, provider);
                        } else {
                            serializer = _findAndAddDynamic(serializers, cc, provider);
                        }
                        // The field is read again because the lookup can replace
                        // this._dynamicSerializers with a map that holds the new entry; otherwise
                        // the local copy would stay stale for later elements.
                        serializers = this._dynamicSerializers;
                    }
                    serializer.serializeWithType(elem, gen, provider, typeSer);
                }
            }
        } catch (Exception e) {
            // i is declared outside the try, so it still points at the failing element when the
            // exception is caught here.
            wrapAndThrow(provider, e, value, i);
        }
    }

    @Override
    public ListSerializer withResolved(com.fasterxml.jackson.databind.BeanProperty prop,
            com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer, com.fasterxml.jackson.databind.JsonSerializer<?> elementSerializer, Boolean unwrapSingle)
    {
        return new ListSerializer(this, prop, typeSer, elementSerializer, unwrapSingle);
    }

    @Override
    public com.fasterxml.jackson.databind.ser.ContainerSerializer<?> _withValueTypeSerializer(com.fasterxml.jackson.databind.jsontype.TypeSerializer vts) {
        return new ListSerializer(this, _property, vts, _elementSerializer, _unwrapSingle);
    }

    @Override
    public boolean isEmpty(SerializerProvider provider, List<?> value)
    {
        // A null list also counts as empty, which Jackson's inclusion checks use when deciding
        // whether to skip the property.
        return (value == null ||  value.isEmpty());
    }

    @Override
    public boolean hasSingleElement(List<?> value) {
        return value.size() == 1;
    }

    @Override
    public final void serialize(List<?> value, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider)
            throws IOException
    {
        final int len = value.size();
        // Unwrapping applies only to a list of exactly one element. An unwrapSingle of TRUE forces
        // it, FALSE forbids it, and null defers to the WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED feature.
        // With unwrapping, ["a"] is written as "a".
        if (len == 1) {
            if (((_unwrapSingle == null) && provider.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                    || (_unwrapSingle == Boolean.TRUE)) {
                serializeContents(value, gen, provider);
                return;
            }
        }
        gen.writeStartArray(len);
        serializeContents(value, gen, provider);
        gen.writeEndArray();
    }

    @Override
    public void serializeContents(List<?> value, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider)
            throws IOException
    {
        // The order matters: a fixed element serializer wins even when a type serializer exists,
        // because serializeWithElementSerializer applies typeSer itself.
        com.fasterxml.jackson.databind.JsonSerializer<Object> ser = _elementSerializer;
        if (ser != null) {
            serializeWithElementSerializer(value, gen, provider, ser);
            return;
        }
        if (_valueTypeSerializer != null) {
            serializeDynamically(value, gen, provider);
            return;
        }

        // Last path: no fixed serializer and no type information, so each element is written with
        // plain serialize after the same per-class cache lookup that serializeDynamically uses.
        final int len = value.size();
        if (len == 0) {
            return;
        }

        int i = 0;
        Object elem = null;
        try {
            com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap serializers = this._dynamicSerializers;
            for (; i < len; ++i) {
                if ((elem = value.get(i)) == null) {
                    provider.defaultSerializeNull(gen);
                } else {
                    Class<?> cc = elem.getClass();
                    com.fasterxml.jackson.databind.JsonSerializer<Object> serializer = serializers.serializerFor(cc);
                    if (serializer == null) {
                        if (_elementType.hasGenericTypes()) {
                            com.fasterxml.jackson.databind.JavaType type = provider.constructSpecializedType(_elementType, cc);
                            serializer = _findAndAddDynamic(serializers, type, provider);
                        } else {
                            serializer = _findAndAddDynamic(serializers, cc, provider);
                        }
                        serializers = this._dynamicSerializers;
                    }
                    serializer.serialize(elem, gen, provider);
                }
            }
        } catch (Exception e) {
            wrapAndThrow(provider, e, value, i);
        }
    }

    /**
     * Copy constructor used by withResolved and _withValueTypeSerializer; it passes src and the
     * replacement values to the base copy constructor.
     */
    public ListSerializer(ListSerializer src, com.fasterxml.jackson.databind.BeanProperty prop, com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer, com.fasterxml.jackson.databind.JsonSerializer<?> elementSerializer, Boolean unwrapSingle)
    {
        super(src, prop, typeSer, elementSerializer, unwrapSingle);
    }
}
