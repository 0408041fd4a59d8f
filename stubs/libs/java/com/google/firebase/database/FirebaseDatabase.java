// Stand-in for Firebase Realtime Database (com.google.firebase.database): an in-memory tree, one per running app, seeded from stubs/libs/firebase-database.json; listeners read writes back.
package com.google.firebase.database;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The database of the running app: its tree (maps of maps, leaves String, Long, Double or Boolean)
 * starts from the seed file (the "firebase.database.seed" property names another) and lives as
 * long as the app. Value listeners get the value at their path when added and after each write
 * under or above it, on the main thread, as Firebase delivers them.
 */
public class FirebaseDatabase {
    private static final Map<Application, FirebaseDatabase> INSTANCES = new WeakHashMap<>();

    final Map<String, Object> root = new LinkedHashMap<>();
    final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}
    private final Handler main = new Handler(Looper.getMainLooper());
    private long pushCount;

    @SuppressWarnings("unchecked")
    private FirebaseDatabase() {
        File seed = new File(System.getProperty("firebase.database.seed", "stubs/libs/firebase-database.json"));
        if (seed.isFile()) {
            try (Reader in = new FileReader(seed)) {
                Map<String, Object> tree = new Gson().fromJson(in, Map.class);
                if (tree != null) root.putAll((Map<String, Object>) Values.toTree(tree));
            } catch (Exception ignored) {
                // An unreadable seed leaves the database empty.
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application app = currentApplication();
        return INSTANCES.computeIfAbsent(app, a -> new FirebaseDatabase());
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    synchronized String nextPushKey() {
        return String.format("-N%013d%04d", System.currentTimeMillis(), pushCount++);
    }

    @SuppressWarnings("unchecked")
    synchronized Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (!(node instanceof Map)) return null;
                node = ((Map<String, Object>) node).get(part);
            }
        }
        return Values.copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        if (java.util.Objects.equals(read(path), value)) return; // no change, no event, as Firebase does
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
        } else {
            String[] parts = path.split("/");
            Map<String, Object> node = root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = node.get(parts[i]);
                if (!(child instanceof Map)) {
                    if (value == null) return;
                    child = new LinkedHashMap<String, Object>();
                    node.put(parts[i], child);
                }
                node = (Map<String, Object>) child;
            }
            if (value == null) node.remove(parts[parts.length - 1]);
            else node.put(parts[parts.length - 1], value);
        }
        changed(path);
    }

    /** Tells the listeners at, under or above the path. */
    private void changed(String path) {
        for (Object[] l : new ArrayList<>(listeners)) {
            String at = (String) l[0];
            if (at.isEmpty() || path.isEmpty() || at.equals(path) || path.startsWith(at + "/") || at.startsWith(path + "/")) {
                deliver(at, (ValueEventListener) l[1]);
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        deliver(path, listener);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        listeners.removeIf(l -> l[1] == listener && (path == null || path.equals(l[0])));
    }

    private void deliver(String path, ValueEventListener listener) {
        main.post(() -> {
            boolean attached;
            synchronized (this) {
                attached = listeners.stream().anyMatch(l -> l[1] == listener && path.equals(l[0]));
            }
            if (attached) listener.onDataChange(new DataSnapshot(new DatabaseReference(this, path), read(path)));
        });
    }
}
