package unnamed;

import java.util.EnumMap;

public interface Fetcher {
    public BitGrid fetch(String content, CodeFormat format, int width, int height, EnumMap hints) throws EncodeException;
}
