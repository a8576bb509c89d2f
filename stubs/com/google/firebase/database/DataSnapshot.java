// Stand-in for the Firebase Realtime Database's snapshot: one node of the JSON export.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) keys.add(it.next());
            Collections.sort(keys);
            for (String k : keys) children.add(new DataSnapshot(k, ((JSONObject) value).opt(k)));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) return valueType.cast(value);
        try {
            T object = valueType.getConstructor().newInstance();
            for (DataSnapshot child : getChildren()) {
                String setter = "set" + Character.toUpperCase(child.key.charAt(0)) + child.key.substring(1);
                try {
                    // A setter is found only when its parameter type exactly matches the parsed
                    // JSON value's class, unlike Firebase, which converts values to the property's
                    // type.
                    valueType.getMethod(setter, child.value.getClass()).invoke(object, child.value);
                } catch (NoSuchMethodException e) {
                    try {
                        valueType.getField(child.key).set(object, child.value);
                    } catch (NoSuchFieldException unknownKey) {
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
