package com.tornevo.core.fragment;

import com.tonyodev.fetch2.Download;

import java.util.function.ToLongFunction;

/**
 * Orders downloads by when they were added.
 */
public class ItemTimeKeyExtractor implements ToLongFunction<Download> {
    @Override
    public long applyAsLong(Download download) {
        return download.getCreated();
    }
}
