package unnamed;

import java.io.BufferedWriter;

public final class WriterState {
    public BufferedWriter writer;
    public String name;
    public String path;
    public boolean enabled;
}
