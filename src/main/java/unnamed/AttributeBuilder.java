/*
 * Collects typed key/value attributes into four pairs of parallel growable arrays, one pair each
 * for int, float, String and boolean values. Each add method appends without looking for an
 * existing key, so a repeated key is stored twice. Entry i of a kind pairs keys[i] with values[i]
 * for every i below that kind's count.
 */
package unnamed;

import java.util.Arrays;

public final class AttributeBuilder {
    /**
     * Each kind's key and value arrays must be allocated with a nonzero length before the first
     * add, because growth doubles the current length and a zero length would stay zero.
     */
    public int[] intKeys;
    /**
     * Number of filled int entries; array slots at or beyond it are unused.
     */
    public int intCount;
    public int[] intValues;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;
    public int[] boolKeys;
    public boolean[] boolValues;
    public int boolCount;

    /**
     * When full, both arrays double together, so keys and values stay the same length. For
     * example, a count of 4 in length-4 arrays grows them to 8, the value lands at index 4 and the
     * count becomes 5. The other add methods follow the same steps.
     */
    public final void addFloat(int key, float value) {
        int[] keys = this.floatKeys;
        int count = this.floatCount;
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] grownKeys = this.floatKeys;
        int index = this.floatCount;
        grownKeys[index] = key;
        float[] grownValues = this.floatValues;
        this.floatCount = index + 1;
        grownValues[index] = value;
    }

    public final void addInt(int key, int value) {
        int[] keys = this.intKeys;
        int count = this.intCount;
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] grownKeys = this.intKeys;
        int index = this.intCount;
        grownKeys[index] = key;
        int[] grownValues = this.intValues;
        this.intCount = index + 1;
        grownValues[index] = value;
    }

    public final void addString(int key, String value) {
        int[] keys = this.stringKeys;
        int count = this.stringCount;
        if (count >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = (String[]) Arrays.copyOf(values, values.length * 2);
        }
        int[] grownKeys = this.stringKeys;
        int index = this.stringCount;
        grownKeys[index] = key;
        String[] grownValues = this.stringValues;
        this.stringCount = index + 1;
        grownValues[index] = value;
    }

    public final void addBoolean(int key, boolean value) {
        int[] keys = this.boolKeys;
        int count = this.boolCount;
        if (count >= keys.length) {
            this.boolKeys = Arrays.copyOf(keys, keys.length * 2);
            boolean[] values = this.boolValues;
            this.boolValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] grownKeys = this.boolKeys;
        int index = this.boolCount;
        grownKeys[index] = key;
        boolean[] grownValues = this.boolValues;
        this.boolCount = index + 1;
        grownValues[index] = value;
    }
}
