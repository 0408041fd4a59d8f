package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How pictures are kept on disk.
 */
public final class CacheStrategies {
    public static final DiskCacheStrategy IMAGE = DiskCacheStrategy.ALL;

    private CacheStrategies() {
    }
}
