/*
 * A Frame that builds new frames from a continuation, an int and a previous link.
 */
package unnamed;

public interface FrameFactory extends Frame {
    Frame create(Continuation3 continuation3, int i, FrameLink previousFrame);
}
