package repository;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat with the institute in the Firebase database: under "admin_user_chat", a node per user
 * (userId) holding the user's details, userFlag ("1" when the institute has blocked the user),
 * readStatus, and the messages under "chats".
 */
public class ChatRepository {
    private static ChatRepository instance;

    public final DatabaseReference databaseReference;
    private final FirebaseDatabase database;
    private final Map<String, ValueEventListener> chatListeners = new HashMap<>();

    private ChatRepository(FirebaseDatabase database) {
        this.database = database;
        this.databaseReference = database.getReference("admin_user_chat");
    }

    /**
     * One repository per database (one a running app).
     */
    public static synchronized ChatRepository getInstance(Context context) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        if (instance == null || instance.database != database) {
            instance = new ChatRepository(database);
        }
        return instance;
    }

    public DatabaseReference getDatabaseReference() {
        return databaseReference;
    }

    /**
     * The user's messages, to the listener, now and on each change; replaces an earlier listener.
     */
    public void addChatListener(String userId, ValueEventListener listener) {
        removeChatListener(userId);
        chatListeners.put(userId, listener);
        databaseReference.child(userId).child("chats").addValueEventListener(listener);
    }

    public void removeChatListener(String userId) {
        ValueEventListener listener = chatListeners.remove(userId);
        if (listener != null) {
            databaseReference.child(userId).child("chats").removeEventListener(listener);
        }
    }
}
