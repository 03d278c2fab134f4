/*
 * Converts objects to and from JSON with Gson and swallows parse errors, so callers get null
 * instead of an exception. Each call builds a fresh Gson through createGson. Its exclusion
 * strategies honour only the explicit serialize and deserialize flags of @Expose. Lists are read
 * by handing Gson ListOfJson, a hand-built ParameterizedType that describes a List of the element
 * class.
 */
package com.talnemex.pscoresdk.serializer;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class SerializerHelper {

    private static Gson createGson() {
        ExclusionStrategy strategySerialization = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                // A field is skipped on output only when annotated @Expose(serialize = false).
                // Fields without @Expose are still written.
                final Expose expose = field.getAnnotation(Expose.class);
                return expose != null && !expose.serialize();
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        ExclusionStrategy strategyDeserialization = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                // Same rule for input: only @Expose(deserialize = false) fields are left unset
                // when parsing.
                final Expose expose = field.getAnnotation(Expose.class);
                return expose != null && !expose.deserialize();
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        return new GsonBuilder()
                .addSerializationExclusionStrategy(strategySerialization)
                .addDeserializationExclusionStrategy(strategyDeserialization)
                .create();
    }

    public static <T> T fromJson(Class<T> klass, String json) {
        // The cast to Type selects the private overload. Without it, this call would resolve to
        // this same method and recurse without end.
        return fromJson(((Type) klass), json);
    }

    public static String toJson(Object object) {
        return createGson().toJson(object);
    }

    public static <T> List<T> toList(String json, Class<T> klass) {
        // For example, ListOfJson(Profile.class) tells Gson to build a List whose elements are
        // Profile objects rather than generic maps.
        Type listOfT = new ListOfJson(klass);
        List<T> list = fromJson(listOfT, json);
        // Null, from an empty string or a parse failure, becomes an empty ArrayList, so callers
        // never receive null.
        return list == null ? new ArrayList<T>() : list;
    }

    private static <T> T fromJson(Type type, String json) {
        // Null and empty strings return null without invoking Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T object = null;
        try {
            json = json.trim();
            object = createGson().fromJson(json, type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Describes List<wrapped> to Gson. Its raw type is List, its one type argument is the element
     * class, and it has no owner type.
     */
    public static class ListOfJson<T> implements ParameterizedType {

        private Class<?> wrapped;

        public ListOfJson(Class<T> wrapper) {
            this.wrapped = wrapper;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{wrapped};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

    }

}
