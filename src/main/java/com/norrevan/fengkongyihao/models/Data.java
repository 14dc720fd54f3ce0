/*
 * Subclasses declare public fields named like the JSON keys. Either the JSONObject constructor or
 * setData copies values into those fields by reflection. getMap reads the same fields back out as
 * a name-to-value map. Both directions work on getClass().getFields(), so a field is included only
 * when it is public, and inherited public fields are included too.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.BaseObservable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the models: fills its public fields from the same-named keys of a JSONObject, travels in
 * Bundles, and tells bound views of changes.
 */
public class Data extends BaseObservable implements Serializable {

    public Data() {
    }

    public Data(JSONObject json) {
        fill(json);
    }

    public void setData(JSONObject json) {
        fill(json);
    }

    /**
     * Copies every key that names a public field; a key that is absent or null leaves the field as it is.
     */
    private void fill(JSONObject json) {
        if (json == null) {
            return;
        }
        for (Field f : getClass().getFields()) {
            // Static and final fields are never written, and a JSON null counts the same as a
            // missing key, so the field keeps its default or its earlier value.
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())
                    || !json.has(f.getName()) || json.isNull(f.getName())) {
                continue;
            }
            String key = f.getName();
            Class<?> type = f.getType();
            try {
                if (type == String.class) {
                    f.set(this, json.optString(key));
                } else if (type == int.class || type == Integer.class) {
                    // optInt also converts numeric strings and truncates decimals, e.g. "12" and
                    // 12.7 both give 12.
                    f.set(this, json.optInt(key));
                } else if (type == long.class || type == Long.class) {
                    f.set(this, json.optLong(key));
                } else if (type == double.class || type == Double.class) {
                    f.set(this, json.optDouble(key));
                } else if (type == float.class || type == Float.class) {
                    // Floats go through double, e.g. 1.5 is read as 1.5d and cast to 1.5f.
                    f.set(this, (float) json.optDouble(key));
                } else if (type == boolean.class || type == Boolean.class) {
                    f.set(this, json.optBoolean(key));
                } else if (type == short.class || type == Short.class) {
                    f.set(this, (short) json.optInt(key));
                } else {
                    // Lists, nested models and any other type are turned back into JSON text and
                    // parsed by Gson with the field's generic type, so a List<Foo> field gets Foo
                    // elements.
                    f.set(this, new Gson().fromJson(json.opt(key).toString(), f.getGenericType()));
                }
            } catch (Exception e) {
                // An error on one field is printed and only skips that field; the loop goes on
                // with the rest.
                e.printStackTrace();
            }
        }
    }

    /**
     * The public fields by name, as request parameters.
     */
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        for (Field f : getClass().getFields()) {
            // Unlike fill, final fields are read here; only static ones are left out.
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                Object v = f.get(this);
                // Null references are left out, but primitives are always present, so an unset int
                // still goes in as 0.
                if (v != null) {
                    map.put(f.getName(), v);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
