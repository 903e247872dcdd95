/*
 * Fixes ModelData as the type argument of a TypeToken subclass, so the argument is recorded in the
 * class's generic superclass.
 */
package unnamed;

final class ModelTypeToken extends TypeToken<ModelData> {
    public ModelTypeToken() {
    }
}
