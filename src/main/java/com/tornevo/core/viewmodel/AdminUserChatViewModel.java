package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.utils.LoginManager;

import java.util.HashMap;
import java.util.Map;

import display.DimensionUtils;
import repository.ChatRepository;
import repository.ChatValueListener;

/**
 * The signed-in user's chat with the institute, in the user's node of the chat database (see
 * ChatRepository). The institute blocks a user by setting the node's userFlag to "1"; the
 * user's messages then carry that flag.
 */
public class AdminUserChatViewModel extends ViewModel {
    private final LoginManager loginManager = LoginManager.getInstance();
    private final ChatRepository chatRepository = ChatRepository.getInstance(Appx.context);
    private MutableLiveData<DataSnapshot> previousChats;
    private ValueEventListener flagListener;
    private boolean userBlocked;

    private DatabaseReference userNode() {
        return chatRepository.databaseReference.child(loginManager.getUserId());
    }

    /**
     * The user's messages, read again after each change, until the screen's view goes (its
     * onDestroyView removes the listener; a new view asks again).
     */
    public LiveData<DataSnapshot> getPreviousChats() {
        if (previousChats == null) {
            previousChats = new MutableLiveData<>();
        }
        chatRepository.addChatListener(loginManager.getUserId(), new ChatValueListener(previousChats, 1));
        return previousChats;
    }

    /**
     * A user new to the chat (no messages yet) gets their details in their node. Either way the
     * node's userFlag is followed from now on.
     */
    public void initializeUser(boolean isNewUser) {
        if (isNewUser) {
            Map<String, Object> details = new HashMap<>();
            details.put("userId", loginManager.getUserId());
            details.put("userName", loginManager.getName().trim());
            details.put("userEmail", loginManager.getEmail());
            details.put("userPhone", loginManager.getPhone());
            userNode().updateChildren(details);
        }
        if (flagListener == null) {
            flagListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    userBlocked = "1".equals(snapshot.getValue(String.class));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            };
            userNode().child("userFlag").addValueEventListener(flagListener);
        }
    }

    public boolean isUserBlocked() {
        return userBlocked;
    }

    /**
     * A text message from the user, timed by the server.
     */
    public void postMessage(String message) {
        sendMessage(new AdminUserChatModel(loginManager.getUserId(), loginManager.getName().trim(), message, userBlocked ? "1" : "0",
                DimensionUtils.formatTimestamp(System.currentTimeMillis()), ServerValue.TIMESTAMP, loginManager.getEmail(),
                loginManager.getPhone(), "0", "", "", ""));
    }

    public void sendMessage(AdminUserChatModel model) {
        userNode().child("chats").push().setValue(model);
    }

    /**
     * The user has seen the chat.
     */
    public void setReadStatus() {
        userNode().child("readStatus").setValue("1");
    }

    /**
     * The user has read the message under this key.
     */
    public void updateReadStatus(String key) {
        if (key != null) {
            userNode().child("chats").child(key).child("readStatus").setValue("1");
        }
    }

    @Override
    protected void onCleared() {
        if (flagListener != null) {
            userNode().child("userFlag").removeEventListener(flagListener);
        }
    }
}
