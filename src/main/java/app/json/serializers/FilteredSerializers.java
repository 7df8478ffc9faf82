/*
 * Wraps a Jackson BeanPropertyWriter so that its property is written only when the serializer
 * provider has no active view, or when the active view is one of the given classes or a subclass
 * of one. forClasses picks a one-class wrapper or a multi-class wrapper. Both keep the original
 * writer as a delegate, pass serializer assignment through to it and hand all output to it. When
 * the view does not match, the delegate writes an omitted field, or a placeholder when the bean is
 * written as an array.
 */
package app.json.serializers;

import java.io.Serializable;

import com.fasterxml.jackson.databind.SerializerProvider;

public abstract class FilteredSerializers {

    /**
     * An array of length one gets the single-class check. Any other length, including zero, goes
     * to MultiClassFilter. An empty array makes the match loop finish with no match, so the
     * property is omitted whenever any view is active. A null array throws NullPointerException
     * when its length is read.
     */
    public static com.fasterxml.jackson.databind.ser.BeanPropertyWriter forClasses(com.fasterxml.jackson.databind.ser.BeanPropertyWriter orig, Class<?>[] subtypesToSkip)
    {
        if (subtypesToSkip.length == 1) {
            return new SingleClassFilter(orig, subtypesToSkip[0]);
        }
        return new MultiClassFilter(orig, subtypesToSkip);
    }

    private final static class SingleClassFilter
            extends com.fasterxml.jackson.databind.ser.BeanPropertyWriter
            implements Serializable
    {
        /**
         * All real output goes through this writer; the superclass copy made from orig is not used
         * for writing.
         */
        protected final com.fasterxml.jackson.databind.ser.BeanPropertyWriter delegate;

        protected final Class<?> type;

        protected SingleClassFilter(com.fasterxml.jackson.databind.ser.BeanPropertyWriter orig, Class<?> type)
        {
            super(orig);
            delegate = orig;
            this.type = type;
        }

        @Override
        public SingleClassFilter rename(com.fasterxml.jackson.databind.util.NameTransformer newTypeSerializer) {
            // Renaming wraps the renamed delegate in a new filter, so the view check is kept, and
            // the return type is narrowed to this class.
            return new SingleClassFilter(delegate.rename(newTypeSerializer), type);
        }

        @Override
        public void assignSerializer(com.fasterxml.jackson.databind.JsonSerializer<Object> serializer) {
            // Passed to the delegate because every write path below calls the delegate rather than
            // this wrapper's inherited state.
            delegate.assignSerializer(serializer);
        }

        @Override
        public void assignNullSerializer(com.fasterxml.jackson.databind.JsonSerializer<Object> serializer) {
            delegate.assignNullSerializer(serializer);
        }

        @Override
        public void serializeAsField(Object pojo, com.fasterxml.jackson.core.JsonGenerator jgen, SerializerProvider prov)
            throws Exception
        {
            Class<?> cls = prov.getActiveView();
            // isAssignableFrom is true when the view equals type or extends it. With type Base, an
            // active view Sub that extends Base is written, and an unrelated view Other is
            // omitted.
            if (cls != null && !type.isAssignableFrom(cls)) {
                delegate.serializeAsOmittedField(pojo, jgen, prov);
            }
            else {
                delegate.serializeAsField(pojo, jgen, prov);
            }
        }

        @Override
        public void serializeAsElement(Object pojo, com.fasterxml.jackson.core.JsonGenerator jgen, SerializerProvider prov)
            throws Exception
        {
            Class<?> cls = prov.getActiveView();
            if (cls != null && !type.isAssignableFrom(cls)) {
                // In array-style output each element keeps its slot, so a placeholder is written
                // instead of dropping the position.
                delegate.serializeAsPlaceholder(pojo, jgen, prov);
            }
            else {
                delegate.serializeAsElement(pojo, jgen, prov);
            }
        }
    }

    private final static class MultiClassFilter
            extends com.fasterxml.jackson.databind.ser.BeanPropertyWriter
            implements Serializable
    {
        protected final com.fasterxml.jackson.databind.ser.BeanPropertyWriter delegate;

        protected final Class<?>[] types;
        
        protected MultiClassFilter(com.fasterxml.jackson.databind.ser.BeanPropertyWriter orig, Class<?>[] types)
        {
            super(orig);
            delegate = orig;
            this.types = types;
        }

        @Override
        public MultiClassFilter rename(com.fasterxml.jackson.databind.util.NameTransformer newTypeSerializer) {
            return new MultiClassFilter(delegate.rename(newTypeSerializer), types);
        }

        @Override
        public void assignSerializer(com.fasterxml.jackson.databind.JsonSerializer<Object> serializer) {
            delegate.assignSerializer(serializer);
        }

        @Override
        public void assignNullSerializer(com.fasterxml.jackson.databind.JsonSerializer<Object> serializer) {
            delegate.assignNullSerializer(serializer);
        }

        @Override
        public void serializeAsField(Object pojo, com.fasterxml.jackson.core.JsonGenerator jgen, SerializerProvider prov)
            throws Exception
        {
            Class<?> cls = prov.getActiveView();
            if (cls != null) {
                // The scan stops at the first class the view is assignable to; reaching i == len
                // means no class matched.
                int i = 0, len = types.length;
                for (; i < len; ++i) {
                    if (types[i].isAssignableFrom(cls)) {
                        break;
                    }
                }
                if (i == len) {
                    delegate.serializeAsOmittedField(pojo, jgen, prov);
                    return;
                }
            }
            delegate.serializeAsField(pojo, jgen, prov);
        }

        @Override
        public void serializeAsElement(Object pojo, com.fasterxml.jackson.core.JsonGenerator jgen, SerializerProvider prov)
            throws Exception
        {
            Class<?> cls = prov.getActiveView();
            // Same matching as serializeAsField, but a miss writes a placeholder so the array
            // positions stay aligned.
            if (cls != null) {
                int i = 0, len = types.length;
                for (; i < len; ++i) {
                    if (types[i].isAssignableFrom(cls)) {
                        break;
                    }
                }
                if (i == len) {
                    delegate.serializeAsPlaceholder(pojo, jgen, prov);
                    return;
                }
            }
            delegate.serializeAsElement(pojo, jgen, prov);
        }
    }
}
