/*
 * Callback contract for start, each frame, stop and mapped events, with a shared NO_OP constant.
 */
package unnamed;

public interface Listener {

    FactoryHolder2 NO_OP = new FactoryHolder2(11);

    void onStart();

    void onFrame(Frame frame);

    void onStop();

    void onEvent(ErrorMapper event);
}
