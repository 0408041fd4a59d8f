package com.tornevo.core.activity;

import com.tornevo.core.model.Tile;

import kotlin.jvm.functions.Function1;

/**
 * Whether an item matches the filter named by kind (10: a test pass tile, whose code starts with
 * "TPS").
 */
public final class ItemFilter implements Function1<Object, Object> {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 10: return ((Tile) item).getCode().startsWith("TPS");
            default: return false;
        }
    }
}
