/*
 * Immutable set of search choices: a token, title, selected flag, subtitle, three optional Boolean
 * switches and an extra string; nothing is null-checked.
 */
package app.model;

public final class SearchOptions {
  public final String token;
  public final String title;
  public final boolean selected;
  public final String subtitle;
  public final Boolean option1;
  public final Boolean option2;
  public final Boolean option3;
  public final String extra;

  public SearchOptions(String token, String title, boolean selected, String subtitle, Boolean option1, Boolean option2, Boolean option3, String extra) {
    this.token = token;
    this.title = title;
    this.selected = selected;
    this.subtitle = subtitle;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.extra = extra;
  }

  // Set bits in mask replace the matching arguments with their defaults.
  public SearchOptions(String token, String title, boolean selected, String subtitle, Boolean option1, Boolean option2, Boolean option3, int mask) {
    // Bit 8 nulls subtitle, and bits 16, 0x20 and 0x40 force option1 to option3 to FALSE; extra is
    // always null here. Mask 0x18 gives subtitle null and option1 FALSE, leaving option2 and
    // option3 as passed.
    this(token, title, selected, (mask & 8) != 0 ? null : subtitle,
        (mask & 16) != 0 ? Boolean.FALSE : option1,
        (mask & 0x20) != 0 ? Boolean.FALSE : option2,
        (mask & 0x40) != 0 ? Boolean.FALSE : option3,
        null);
  }
}
