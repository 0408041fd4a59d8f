// Stand-in for Firebase Realtime Database (com.google.firebase.database): the server's clock, filled in at the write.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
