/*
 * Supplies load requests for two model kinds, selected by `type`. Type 0 accepts any model and
 * fetches it with fetcher mode 1. Type 1 treats the model as a `File` and uses fetcher mode 0. Any
 * other type matches nothing and builds null. `EMPTY` is a shared type-0 instance.
 */
package unnamed;

import java.io.File;

public final class FileLoaderFactory implements ModelLoaderSpec {

    public static final FileLoaderFactory EMPTY = new FileLoaderFactory(0);

    public final int type;

    public FileLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public final boolean matches(Object model) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                // A non-`File` model makes this cast throw `ClassCastException` instead of
                // returning false.
                File file = (File) model;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoadRequest buildLoadData(Object model, int width, int height, ScoreInput options) {
        switch (this.type) {
            case 0:
                return new LoadRequest(new SourceKey(model), new LocalDataFetcher(1, model));
            case 1:
                File file = (File) model;
                return new LoadRequest(new SourceKey(file), new LocalDataFetcher(0, file));
            default:
                return null;
        }
    }
}
