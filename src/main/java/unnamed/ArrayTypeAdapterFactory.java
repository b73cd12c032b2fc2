package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements AdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> ValueAdapter<T> create(AdapterRegistry registry, TypeKey<T> typeKey) {
        Type type = typeKey.getType();
        // Handles plain arrays such as String[].class and generic arrays such as List<String>[];
        // any other type returns null to decline.
        if (!(type instanceof GenericArrayType || (type instanceof Class && ((Class<?>) type).isArray()))) {
            return null;
        }

        Type componentType = TypeUtils.getArrayComponentType(type);

        TypeKey<?> componentKey = TypeKey.get((Type) componentType);
        ValueAdapter<Object> componentAdapter = (ValueAdapter<Object>) registry.getAdapter(componentKey);

        // Passes the raw component class, e.g. List for List<String>[].
        return (ValueAdapter<T>) new ArrayValueAdapter(registry, componentAdapter, TypeUtils.getRawType(componentType));
    }
}
