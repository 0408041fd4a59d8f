package com.tornevo.core.utils;

import android.os.Handler;
import android.view.View;

/**
 * Passes a click on and turns the view off until the runnable, posted after the interval, turns
 * it on again, so a quick second tap does nothing.
 */
public class DebouncedClickListener implements View.OnClickListener {
    private final View view;
    private final Handler handler;
    private final Runnable enable;
    private final long interval;
    private final View.OnClickListener listener;

    public DebouncedClickListener(View view, Handler handler, Runnable enable, long interval, View.OnClickListener listener) {
        this.view = view;
        this.handler = handler;
        this.enable = enable;
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        view.setEnabled(false);
        handler.postDelayed(enable, interval);
        listener.onClick(v);
    }
}
