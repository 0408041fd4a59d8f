// Stand-in for record-view (com.devlomi.record_view): a plain button; a tap starts recording in its record view, the next tap ends it.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RecordButton extends Button {
    private RecordView recordView;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Record");
        setOnClickListener(v -> {
            if (recordView == null) return;
            if (recordView.isRecording()) recordView.finish();
            else recordView.start();
            setText(recordView.isRecording() ? "Stop" : "Record");
        });
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
        recordView.button = this;
    }
}
