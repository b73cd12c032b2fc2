/*
 * Gives Gson an adapter for array types. For a plain or generic array type it looks up the element
 * type's adapter from the same Gson instance and wraps it in Gson's ArrayTypeAdapter. It returns
 * null for every other type, so Gson moves on to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson registry, TypeToken<T> typeKey) {
        Type type = typeKey.getType();
        if (!(type instanceof GenericArrayType || (type instanceof Class && ((Class<?>) type).isArray()))) {
            return null;
        }

        Type componentType = $Gson$Types.getArrayComponentType(type);

        TypeToken<?> componentKey = TypeToken.get(componentType);
        TypeAdapter<Object> componentAdapter = (TypeAdapter<Object>) registry.getAdapter(componentKey);

        return (TypeAdapter<T>) new ArrayTypeAdapter(registry, componentAdapter, $Gson$Types.getRawType(componentType));
    }
}
