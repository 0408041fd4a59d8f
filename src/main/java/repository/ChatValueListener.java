package repository;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Posts what the screen needs of a database value. Kind 0: the number of messages in a user's
 * chats (0 for a user who has not chatted yet). Kind 1: the snapshot itself.
 */
public class ChatValueListener implements ValueEventListener {
    private final MutableLiveData data;
    private final int kind;

    public ChatValueListener(MutableLiveData<?> data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataChange(DataSnapshot snapshot) {
        if (kind == 0) {
            data.setValue(snapshot.getChildrenCount());
        } else {
            data.setValue(snapshot);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
