/*
 * Declares one conversion from an AnalysisCallback to an arbitrary object.
 */
package unnamed;

public interface Converter {
    Object convert(AnalysisCallback input);
    
}
