package unnamed;

/** A frame handed to a Listener (onFrame); FrameFactory builds them. */
public interface Frame {
}
