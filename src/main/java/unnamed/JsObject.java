/*
 * Models a JavaScript-style object as a HashMap from property names to JsValue. Its conversions
 * follow JavaScript: the text is [object Object], truthiness is true and the number is NaN.
 * Equality and hash codes come from the property map alone, so two objects with equal properties
 * compare equal. copy() builds a new map entry by entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsObject implements JsValue, JsObjectLike {
    /**
     * Maps names to JsValue; setProperty removes a key rather than storing null.
     */
    public final HashMap properties = new HashMap();

    @Override
    public final String stringValue() {
        return "[object Object]";
    }

    @Override
    public final Boolean booleanValue() {
        return Boolean.TRUE;
    }

    @Override
    public JsValue invokeMethod(String str, JsScope scope, ArrayList arrayList) {
        // Only toString is handled here, and it returns the brace listing from toString() rather
        // than [object Object]; every other name goes to JsObjectLike.dispatchMethod.
        return "toString".equals(str) ? new JsString(toString()) : JsObjectLike.dispatchMethod(this, new JsString(str), scope, arrayList);
    }

    @Override
    public final JsValue getProperty(String str) {
        HashMap hashMap = this.properties;
        // A missing key yields JsValue.UNDEFINED rather than null.
        return hashMap.containsKey(str) ? (JsValue) hashMap.get(str) : JsValue.UNDEFINED;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsObject)) {
            return false;
        }
        JsObject jsObject = (JsObject) obj;
        return this.properties.equals(jsObject.properties);
    }

    @Override
    public final Iterator keyIterator() {
        return new JsKeyIterator(this.properties.keySet().iterator());
    }

    @Override
    public final void setProperty(String str, JsValue jsValue) {
        HashMap hashMap = this.properties;
        // Passing null deletes the property, so hasProperty reports false afterwards.
        if (jsValue == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, jsValue);
        }
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final Double numberValue() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final boolean hasProperty(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public final JsValue copy() {
        JsObject jsObject = new JsObject();
        for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
            // Object-like values are shared, all others are copied deeply
            boolean isObjectLike = entry.getValue() instanceof JsObjectLike;
            HashMap hashMap = jsObject.properties;
            if (isObjectLike) {
                hashMap.put((String) entry.getKey(), (JsValue) entry.getValue());
            } else {
                hashMap.put((String) entry.getKey(), ((JsValue) entry.getValue()).copy());
            }
        }
        return jsObject;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        HashMap hashMap = this.properties;
        if (!hashMap.isEmpty()) {
            for (Object key : hashMap.keySet()) {
                String str = (String) key;
                sb.append(String.format("%s: %s,", str, hashMap.get(str)));
            }
            // Each entry is written with a trailing comma and only the last one is removed, so two
            // entries print as {a: x,b: y}. Entry order follows HashMap iteration, and an empty
            // map gives {}.
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append('}');
        return sb.toString();
    }
}
