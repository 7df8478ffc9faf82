/*
 * Virtual bean property whose value is not read from the bean but looked up in the serializer
 * provider's attributes under the stored property name, so the same object can be written with
 * different values on different calls. Instances come from create or the constructors, and
 * withConfig refuses to build a configured copy.
 */
package app.json.serializers;

import com.fasterxml.jackson.databind.SerializerProvider;

public class VirtualValueProperty extends com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter {
    
    protected final String propertyName;

    protected VirtualValueProperty(String prop, com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition type, com.fasterxml.jackson.databind.util.Annotations typeSer, com.fasterxml.jackson.databind.JavaType propDef) {
        // Inclusion rules come from findInclusion on the property definition, so the definition
        // must not be null.
        this(prop, type, typeSer, propDef, type.findInclusion());
    }

    public static VirtualValueProperty create(String prop, com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition type, com.fasterxml.jackson.databind.util.Annotations typeSer, com.fasterxml.jackson.databind.JavaType propDef) {
        return new VirtualValueProperty(prop, type, typeSer, propDef);
    }

    @Override
    protected Object value(Object bean, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider prov) {
        // An attribute that was never set gives null here.
        return prov.getAttribute(propertyName);
    }

    @Override
    public com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter withConfig(com.fasterxml.jackson.databind.cfg.MapperConfig<?> cfg, com.fasterxml.jackson.databind.introspect.AnnotatedClass newType, com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition type, com.fasterxml.jackson.databind.JavaType property) {
        throw new IllegalStateException("Should not be called on this type");
    }

    protected VirtualValueProperty(String prop, com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition type, com.fasterxml.jackson.databind.util.Annotations typeSer, com.fasterxml.jackson.databind.JavaType propDef, com.fasterxml.jackson.annotation.JsonInclude.Value valueIncl) {
        // propertyName is only the attribute key; the base gets the definition separately.
        super(type, typeSer, propDef, null, null, null, valueIncl);
        this.propertyName = prop;
    }
}
