/*
 * Wraps a PathBuilder and forwards each segment with its second coordinate lowered by offset, and
 * reports itself as shifted.
 */
package unnamed;

public final class ShiftedPathSegment extends PathSegment {
	
	public final PathBuilder delegate;
	
	public final float offset;
	
	public ShiftedPathSegment(PathBuilder delegate, float offset) {
		super(0);
		this.delegate = delegate;
		this.offset = offset;
	}
	
	@Override
	public final boolean isShifted() {
		return true;
	}
	
	@Override
	public final void addSegment(float elemOnePosX, float elemOnePosY, float elemTwoPosX, PathConsumer consumer) {
		// For example, offset 2 turns (3, 5, 7) into (3, 3, 7).
		this.delegate.addSegment(elemOnePosX, elemOnePosY - this.offset, elemTwoPosX, consumer);
	}
}
