package unnamed;

public interface ObjectPool {

    Object obtain(Continuation continuation);

    void recycle(Object instance);
}
