// Stand-in for Firebase Realtime Database (com.google.firebase.database): a path in the in-memory tree.
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public DatabaseReference child(String pathString) {
        String sub = normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? sub : path + "/" + sub);
    }

    /** A child under a new key, later keys sorting after earlier ones. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task setValue(Object value) {
        database.write(path, Values.toTree(value));
        return new Task();
    }

    public Task updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) child(e.getKey()).setValue(e.getValue());
        return new Task();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "stand-in:/" + path;
    }

    /** What a write gives back; the in-memory write has completed already. */
    public static final class Task {
    }
}
