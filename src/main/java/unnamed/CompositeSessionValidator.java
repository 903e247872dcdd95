/*
 * Combines several SessionValidator instances into one, asking each in list order and stopping at
 * the first that reports a non-zero code.
 */
package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;

public final class CompositeSessionValidator implements SessionValidator {
    /**
     * Holds SessionValidator elements; the list passed in is stored as given rather than copied.
     */
    public final ArrayList configurations;

    public CompositeSessionValidator(ArrayList configurations) {
      this.configurations = configurations;
    }

    // Returns the first result with a non-zero code, otherwise a default result.
    @Override
    public final ValidationResult validate(SessionConfiguration configuration) {
      ArrayList validators = this.configurations;
      int size = validators.size();
      int i = 0;
      while (i < size) {
        SessionValidator validator = (SessionValidator) validators.get(i);
        i++;
        ValidationResult result = validator.validate(configuration);
        if (result.code != 0) {
          return result;
        }
      }
      // An empty list, or one where every validator returns code 0, yields ValidationResult(0, 6).
      return new ValidationResult(0, 6);
    }
  }
