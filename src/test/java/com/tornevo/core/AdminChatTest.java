/*
 * Drives the chat screen from end to end. openChat reaches it from a course page's enquiry row;
 * messages lays out the list and reads the visible message texts; send types into the input and
 * taps send; stored reads back what the database holds under a user's chats node. The tests send
 * text as an unblocked and as a blocked user, play voice notes pushed straight into the database,
 * and attach an image that has to be uploaded. Every check goes through waitFor, because answers
 * from the server and the database arrive on the main looper.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.model.AdminUserChatModel;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat with the institute, opened from a course's enquiry row, over the Firebase database
 * stand-in seeded from stubs/libs/firebase-database.json (user 2 is blocked there).
 */
public class AdminChatTest extends AppTest {

    /** Opens the course's page from the courses list and taps its enquiry row. */
    private AdminUserChatActivity openChat() throws Exception {
        // The setting is changed before the app starts, so the configuration the app fetches
        // already carries it; the enquiry tap below is then expected to start
        // AdminUserChatActivity.
        restartServerWith("COURSE_CHAT_ENQUIRY", "1");
        startMain();
        waitFor(() -> prefs().contains("configuration"));
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView all = courses.findViewById(R.id.recycler_view);
        // Checking for the adapter alone is not enough, because the rows arrive later; the
        // course's title must be among the laid-out rows before its index is used for the tap.
        waitFor(() -> all.getAdapter() != null && rowTitles(all).contains("SSC CGL Tier I"));
        all.getChildAt(rowTitles(all).indexOf("SSC CGL Tier I")).performClick();
        waitFor(() -> shadowOf(courses).peekNextStartedActivity() != null);
        CourseExploreActivity page = Robolectric.buildActivity(CourseExploreActivity.class, shadowOf(courses).getNextStartedActivity()).setup().get();
        waitFor(() -> page.findViewById(R.id.enquiry_button) != null);
        page.findViewById(R.id.enquiry_button).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(AdminUserChatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdminUserChatActivity.class, intent).setup().get();
    }

    /** The texts of the messages on screen, newest last. */
    private static List<String> messages(AdminUserChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.messagesList);
        // Nothing else measures the list in the test, so laying it out at 1080 by up to 4000
        // pixels is what makes it create its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        // Children are read from the last to the first, which gives the newest-last order the
        // tests compare against; rows with no messageText view, or with that view not visible, are
        // skipped.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            TextView text = list.getChildAt(i).findViewById(R.id.messageText);
            if (text != null && text.getVisibility() == View.VISIBLE) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static void send(AdminUserChatActivity chat, String text) {
        MessageInput input = chat.findViewById(R.id.input);
        input.getInputEditText().setText(text);
        chat.findViewById(R.id.messageSendButton).performClick();
    }

    /** The messages the database keeps for the user. */
    private static List<AdminUserChatModel> stored(String userId) {
        List<AdminUserChatModel> out = new ArrayList<>();
        // A value listener reports the node's current content right away and again on each change;
        // out is cleared every time, so it holds only the latest snapshot.
        FirebaseDatabase.getInstance().getReference("admin_user_chat").child(userId).child("chats").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out.clear();
                for (DataSnapshot child : snapshot.getChildren()) out.add(child.getValue(AdminUserChatModel.class));
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // An empty list counts as not yet arrived, so calling this for a user with no stored
        // messages fails once the 5 s limit passes.
        waitFor(() -> !out.isEmpty());
        return out;
    }

    @Test
    public void aMessageSentAppearsInTheChatAndIsReadBackLater() throws Exception {
        AdminUserChatActivity chat = openChat();
        waitFor(() -> messages(chat).contains("Welcome, Asha! Ask us anything about your course."));
        send(chat, "When does the next batch start?");
        waitFor(() -> messages(chat).equals(List.of("Welcome, Asha! Ask us anything about your course.", "When does the next batch start?")));
        assertEquals("", ((MessageInput) chat.findViewById(R.id.input)).getInputEditText().getText().toString());

        // Index 1 is the message just sent, after the seeded welcome; an unblocked user's message
        // is stored with userFlag "0" and a Long postedAt.
        AdminUserChatModel kept = stored("1").get(1);
        assertEquals("When does the next batch start?", kept.getUserComment());
        assertEquals("0", kept.getUserFlag());
        assertTrue(kept.getPostedAt() instanceof Long);

        // A fresh activity with no intent must load the same two messages again, so they come from
        // the database and not from the first screen.
        AdminUserChatActivity again = Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        waitFor(() -> messages(again).equals(List.of("Welcome, Asha! Ask us anything about your course.", "When does the next batch start?")));
    }

    @Test
    public void aBlockedUsersMessageIsKeptFlaggedAndDropsOutOfTheChat() throws Exception {
        signIn("2");
        AdminUserChatActivity chat = openChat();
        waitFor(() -> messages(chat).equals(List.of("Is the SSC batch full?", "Seats are open until Friday.")));
        send(chat, "Any seats left?");
        // Three stored messages show that the blocked user's message was still written, while the
        // visible list stays at the two seeded ones; its stored flag is "1".
        waitFor(() -> stored("2").size() == 3);
        waitFor(() -> messages(chat).equals(List.of("Is the SSC batch full?", "Seats are open until Friday.")));

        AdminUserChatModel kept = stored("2").get(2);
        assertEquals("Any seats left?", kept.getUserComment());
        assertEquals("1", kept.getUserFlag());
        assertFalse(messages(Robolectric.buildActivity(AdminUserChatActivity.class).setup().get()).contains("Any seats left?"));
    }

    /** The audio players alive, each with its own playback thread. */
    private static long players() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("ExoPlayer:Playback")).count();
    }

    @Test
    public void aVoiceNotePlaysInTheRowTappedAndThePlayerBeforeIsLetGo() throws Exception {
        DatabaseReference chats = FirebaseDatabase.getInstance().getReference("admin_user_chat").child("1").child("chats");
        // Two audio messages from admin are pushed into user 1's chats before the screen opens,
        // each with its own postedAt and a url built from it, so the two rows differ.
        for (long at : new long[] {1796122800000L, 1796126400000L}) {
            chats.push().setValue(Map.of("userId", "admin", "userName", "Institute", "userComment", "", "userFlag", "0", "postedDate", "1 Dec 2026",
                    "postedAt", at, "type", "audio", "url", "http://localhost/audio/" + at + ".mp3", "image", ""));
        }
        AdminUserChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.messagesList);
        // messages finds only the welcome's text while four child rows exist, so the voice-note
        // rows show no message text.
        waitFor(() -> messages(chat).size() == 1 && list.getChildCount() == 4);
        List<View> notes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View audio = list.getChildAt(i).findViewById(R.id.audio_layout);
            if (audio != null && audio.getVisibility() == View.VISIBLE) notes.add(list.getChildAt(i));
        }
        long before = players();
        View second = notes.get(1);
        notes.get(0).findViewById(R.id.audio_layout).performClick();
        // Tapping the first note and then the second must leave a player on the second row's
        // PlayerView and exactly one more playback thread than before the taps, so the first
        // note's player has been released by then.
        second.findViewById(R.id.audio_layout).performClick();
        assertNotNull(((PlayerView) second.findViewById(R.id.exoPlayerView)).getPlayer());
        waitFor(() -> players() == before + 1);
    }

    @Test
    public void aPickedImageGoesToTheServerAndShowsInTheChat() throws Exception {
        AdminUserChatActivity chat = openChat();
        waitFor(() -> messages(chat).size() == 1);
        chat.findViewById(R.id.attachmentButton).performClick();
        // The attachment button starts an activity for a result; its intent is kept so that the
        // result can be delivered back against it.
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        java.io.File picked = new java.io.File(chat.getCacheDir(), "syllabus.png");
        // A few bytes are written to a .png file in the cache, and its file uri is returned as the
        // picked data with RESULT_OK.
        java.nio.file.Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(chat).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));

        waitFor(() -> stored("1").size() == 2);
        AdminUserChatModel kept = stored("1").get(1);
        // The stored image must be a url on this server under uploads/, named upload- plus digits
        // with a .png ending; quoting server.url() keeps its dots and colons literal in the
        // pattern. An image message keeps an empty type.
        assertTrue(kept.getImage(), kept.getImage().matches(java.util.regex.Pattern.quote(server.url()) + "uploads/upload-\\d+\\.png"));
        assertEquals("", kept.getType());
        RecyclerView list = chat.findViewById(R.id.messagesList);
        // messages is called only for its layout, so that the first child row exists before its
        // image view's visibility is read.
        waitFor(() -> {
            messages(chat);
            return list.getChildAt(0).findViewById(R.id.image).getVisibility() == View.VISIBLE;
        });
    }
}
