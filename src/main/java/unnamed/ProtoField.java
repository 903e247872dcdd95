/*
 * Annotation carrying a field tag and an integer encoding that defaults to DEFAULT.
 */
package unnamed;

public @interface ProtoField {
    IntegerEncoding intEncoding() default IntegerEncoding.DEFAULT;

    int tag();
}
