/*
 * Registers, for each constraint type, a ValidatorIndex built from the validator classes that
 * implement it. At run time it picks which validator class handles a given target type. The map is
 * filled once in the static initializer. resolveTarget then reads it and writes resolved targets
 * back into each index's byTarget map. ConcurrentHashMap lets several threads read and cache
 * entries without external locking. A target that cannot be resolved ends in a MessageException.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConstraintRegistry {
    // Constraint type -> index of the validator classes that implement it
    public static final ConcurrentHashMap constraints = new ConcurrentHashMap<>();

    static {
        // Each constraint class maps to an index over its validator classes. A constraint missing
        // from this block has no index for resolveTarget to read.
        Class[] floatElementValidators = {FloatElement.class};
        constraints.put(FloatElementConstraint.class, new ValidatorIndex(floatElementValidators));
        Class[] maxValidators = {MaxBigDecimalValidator.class, MaxBigIntegerValidator.class, MaxNumberValidator.class,
                MaxByteValidator.class, MaxShortValidator.class, MaxIntegerValidator.class, MaxLongValidator.class,
                MaxFloatValidator.class, MaxDoubleValidator.class, MaxCharSequenceValidator.class,
                MaxAtomicIntegerValidator.class, MaxAtomicLongValidator.class};
        constraints.put(MaxConstraint.class, new ValidatorIndex(maxValidators));
        Class[] sizeValidators = {SizeArrayValidator.class, SizeCharSequenceValidator.class,
                SizeCollectionValidator.class, SizeMapValidator.class};
        constraints.put(SizeConstraint.class, new ValidatorIndex(sizeValidators));
        Class[] minValidators = {MinBigDecimalValidator.class, MinBigIntegerValidator.class, MinNumberValidator.class,
                MinByteValidator.class, MinShortValidator.class, MinIntegerValidator.class, MinLongValidator.class,
                MinFloatValidator.class, MinDoubleValidator.class, MinCharSequenceValidator.class,
                MinAtomicIntegerValidator.class, MinAtomicLongValidator.class};
        constraints.put(MinConstraint.class, new ValidatorIndex(minValidators));
        Class[] patternValidators = {PatternValidator.class};
        constraints.put(PatternConstraint.class, new ValidatorIndex(patternValidators));
        Class[] pastValidators = {PastDateValidator.class, PastCalendarValidator.class};
        constraints.put(PastConstraint.class, new ValidatorIndex(pastValidators));
        Class[] futureValidators = {FutureDateValidator.class, FutureCalendarValidator.class};
        constraints.put(FutureConstraint.class, new ValidatorIndex(futureValidators));
        Class[] notNullValidators = {NotNullValidator.class};
        constraints.put(NotNullConstraint.class, new ValidatorIndex(notNullValidators));
        Class[] nullValidators = {NullValidator.class};
        constraints.put(NullConstraint.class, new ValidatorIndex(nullValidators));
        Class[] assertTrueValidators = {AssertTrueValidator.class};
        constraints.put(AssertTrueConstraint.class, new ValidatorIndex(assertTrueValidators));
        Class[] assertFalseValidators = {AssertFalseValidator.class};
        constraints.put(AssertFalseConstraint.class, new ValidatorIndex(assertFalseValidators));
        Class[] digitsValidators = {DigitsValidator.class};
        constraints.put(DigitsConstraint.class, new ValidatorIndex(digitsValidators));
    }

    // Finds the validator class for the constraint and target type, caching each resolved target.
    public static Class resolveTarget(Class constraint, Class target) throws MessageException {
        ValidatorIndex index = (ValidatorIndex) constraints.get(constraint);
        ConcurrentHashMap byTarget = index.byTarget;
        Class resolved;
        // A null target skips every lookup and goes straight to the exception, with "null" named
        // in the message.
        if (target == null) {
            resolved = null;
        } else {
            ConcurrentHashMap aliases = index.aliases;
            Class key;
            // An alias replaces the target as the lookup key, so both the cache entry and the
            // search use the aliased class rather than the one passed in.
            if (aliases.containsKey(target)) {
                key = (Class) aliases.get(target);
            } else {
                key = target;
            }
            // An entry under Object.class takes priority for every target and key, and nothing is
            // cached per key on this branch.
            if (byTarget.containsKey(Object.class)) {
                resolved = (Class) byTarget.get(Object.class);
            } else if (!byTarget.containsKey(key)) {
                // An array type is searched in arrayTargets by its component type, for example
                // String for String[], but the hit is cached in byTarget under the array class
                // itself.
                if (key.isArray()) {
                    resolved = ValidatorIndex.find(index.arrayTargets, key.getComponentType());
                } else {
                    resolved = ValidatorIndex.find(byTarget, key);
                }
                // Only successful lookups are cached, so an unsupported target repeats the search
                // on every call before throwing.
                if (resolved != null) {
                    byTarget.put(key, resolved);
                }
            } else {
                resolved = (Class) byTarget.get(key);
            }
        }
        // The message reads "unsupported target class:" followed by the target's simple name, then
        // " for constraint:" and the constraint's simple name.
        if (resolved == null) {
            throw new MessageException(FutureDateValidator.newBuilder("unsupported target class:")
                    .append(target == null ? "null" : target.getSimpleName()).append(" for constraint:")
                    .append(constraint.getSimpleName()).toString());
        }
        return resolved;
    }
}
