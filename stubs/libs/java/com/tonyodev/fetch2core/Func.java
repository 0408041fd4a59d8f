// Stand-in for fetch2 (com.tonyodev.fetch2core): a callback given one result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
