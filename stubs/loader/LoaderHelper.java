package loader;

import java.io.PrintWriter;

/**
 * Stand-in for AndroidX loader's LoaderManager. The app starts no loaders, so its dump names the
 * owner and no loaders.
 */
public final class LoaderHelper {
    public final Object owner;

    public LoaderHelper(Object owner) {
        this.owner = owner;
    }

    public static LoaderHelper getInstance(Object owner) {
        return new LoaderHelper(owner);
    }

    public void dump(String prefix, PrintWriter writer) {
        writer.print(prefix);
        writer.println("Loaders for " + owner.getClass().getSimpleName() + ": none");
    }
}
