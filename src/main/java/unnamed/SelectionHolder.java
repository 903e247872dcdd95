/*
 * Builder whose setIndex calls ensureMutable, then sets the selected index on its MutableSelection
 * instance.
 */
package unnamed;

public final class SelectionHolder extends Builder {

	public final void setIndex(int i) {
		ensureMutable();
		MutableSelection selection = (MutableSelection) instance;
		selection.setSelectedIndex(i);
	}

	public SelectionHolder(MessageBase sel) {
		super(sel);
	}
}
