package com.tornevo.core.adapter;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin test handed to Java's removeIf, for the use named by kind (7: the tiles a screen
 * removes).
 */
public final class PredicateWrapper implements Predicate<Object> {
    public final Function1<Object, Object> test;
    public final int kind;

    public PredicateWrapper(Function1<Object, Object> test, int kind) {
        this.test = test;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 7: return (Boolean) test.invoke(item);
            default: return false;
        }
    }
}
