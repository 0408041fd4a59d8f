package C1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk cache strategies under the program's short names: a keeps nothing on disk.
 */
public final class n_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.NONE;

    private n_2() {
    }
}
