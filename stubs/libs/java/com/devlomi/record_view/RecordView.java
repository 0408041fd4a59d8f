// Stand-in for record-view (com.devlomi.record_view): while recording, a plain row with "Recording" and a Cancel text; tells its listener of the start, the cancel and the end with its length.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecordView extends LinearLayout {
    private final TextView cancel;
    private OnRecordListener listener;
    private RecordPermissionHandler permissionHandler;
    private long startedAt = -1;
    RecordButton button;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView label = new TextView(context);
        label.setText("Recording");
        cancel = new TextView(context);
        cancel.setText("Cancel");
        cancel.setPadding(32, 0, 0, 0);
        cancel.setOnClickListener(v -> cancel());
        addView(label);
        addView(cancel);
        setVisibility(GONE);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler handler) {
        this.permissionHandler = handler;
    }

    boolean isRecording() {
        return startedAt >= 0;
    }

    void start() {
        if (permissionHandler != null && !permissionHandler.isPermissionGranted()) return;
        startedAt = SystemClock.elapsedRealtime();
        setVisibility(VISIBLE);
        if (listener != null) listener.onStart();
    }

    /** Under a second counts as too short. */
    void finish() {
        long time = SystemClock.elapsedRealtime() - startedAt;
        stop();
        if (listener == null) return;
        // This stub always passes false for limitReached and has no time limit. The record-view
        // library passes true when its set time limit ends the recording.
        if (time < 1000) listener.onLessThanSecond();
        else listener.onFinish(time, false);
    }

    private void cancel() {
        if (!isRecording()) return;
        stop();
        if (listener != null) listener.onCancel();
    }

    private void stop() {
        startedAt = -1;
        setVisibility(GONE);
        if (button != null) button.setText("Record");
    }
}
