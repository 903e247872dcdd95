package unnamed;

abstract public class ConfigInit {

    // Forces ConfigHolder2 to be initialized.
    static {
        // Reading the field triggers class initialization. The local is never used.
        Object c = ConfigHolder2.INSTANCE;
    }

}
