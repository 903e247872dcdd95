/*
 * Mutable x/y offset pair; both constructors leave the offsets at zero.
 */
package unnamed;

public final class OffsetPoint {

	public float offsetX;
	public float offsetY;

	public OffsetPoint() {
		this.offsetX = 0.0f;
		this.offsetY = 0.0f;

	}

	public OffsetPoint(int ignored) {
	}
}
