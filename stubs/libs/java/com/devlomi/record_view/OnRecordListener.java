// Stand-in for record-view (com.devlomi.record_view): told when a recording starts, is cancelled, ends, or was too short.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
