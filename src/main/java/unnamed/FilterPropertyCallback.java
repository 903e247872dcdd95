package unnamed;

/** The host of SectionAdapter's filter property list (mode 5). */
public interface FilterPropertyCallback {
}
