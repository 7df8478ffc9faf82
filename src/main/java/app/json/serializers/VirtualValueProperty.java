package app.json.serializers;

import databind.SerializerProvider;

/**
 * Writes a value taken from a serializer attribute named by propertyName. The bean itself is never
 * read.
 */
public class VirtualValueProperty extends ser.VirtualBeanPropertyWriter {
    
    protected final String propertyName;

    protected VirtualValueProperty(String prop, introspect.BeanPropertyDefinition type, util.Annotations typeSer, databind.JavaType propDef) {
        // Inclusion rules come from the property definition.
        this(prop, type, typeSer, propDef, type.findInclusion());
    }

    public static VirtualValueProperty create(String prop, introspect.BeanPropertyDefinition type, util.Annotations typeSer, databind.JavaType propDef) {
        return new VirtualValueProperty(prop, type, typeSer, propDef);
    }

    @Override
    protected Object value(Object bean, core.JsonGenerator gen, SerializerProvider prov) {
        return prov.getAttribute(propertyName);
    }

    @Override
    public ser.VirtualBeanPropertyWriter withConfig(config.MapperConfig<?> cfg, introspect.AnnotatedClass newType, introspect.BeanPropertyDefinition type, databind.JavaType property) {
        // Always throws, so instances come only from create or the constructors.
        throw new IllegalStateException("Should not be called on this type");
    }

    protected VirtualValueProperty(String prop, introspect.BeanPropertyDefinition type, util.Annotations typeSer, databind.JavaType propDef, annotations.JsonInclude.Value valueIncl) {
        super(type, typeSer, propDef, null, null, null, valueIncl);
        this.propertyName = prop;
    }
}
