// Stand-in for record-view (com.devlomi.record_view): asked before a recording starts.
package com.devlomi.record_view;

public interface RecordPermissionHandler {
    boolean isPermissionGranted();
}
