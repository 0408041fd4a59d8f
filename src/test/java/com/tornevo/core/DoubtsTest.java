/*
 * Robolectric tests of the doubt screens, each reached from MainActivity's menu after signIn("1").
 * openDoubts builds DoubtActivity from the intent the Discussion item starts, openComments clicks
 * a doubt row and builds DoubtCommentActivity from the resulting intent, and rows waits until a
 * list's first title equals the expected one. That first-title check is how a test knows a list
 * has reloaded after a post rather than still showing the old rows. Picker and cropper results are
 * handed back through receiveResult, with the PickedFiles provider registered so uriOf can supply
 * the Uri a picker would return.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.DoubtCommentActivity;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import stubs.device.PickedFiles;

/**
 * The doubts, from the menu's Discussion as the homes' Discussion tile opens them: posting one, an attachment the code
 * refuses, and comments kept under their own doubt.
 */
public class DoubtsTest extends AppTest {

    private static DoubtActivity openDoubts() {
        signIn("1");
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_discussion));
        return Robolectric.buildActivity(DoubtActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static List<String> rows(Activity activity, int id, String first) {
        RecyclerView list = activity.findViewById(id);
        // Because a newly posted doubt is expected at the top, a list that still shows the old
        // rows does not end the wait.
        waitFor(() -> list.getAdapter() != null && rowTitles(list).size() > 0 && rowTitles(list).get(0).equals(first));
        return rowTitles(list);
    }

    private static DoubtCommentActivity openComments(DoubtActivity doubts, int row) {
        RecyclerView list = doubts.findViewById(R.id.doubt_recycler);
        rowTitles(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the rows
        // have to be present before this click.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(doubts).getNextStartedActivity();
        return Robolectric.buildActivity(DoubtCommentActivity.class, next).setup().get();
    }

    @Test
    public void postingADoubtAddsItToTheList() {
        DoubtActivity doubts = openDoubts();
        // The seeded list holds two doubts in this order.
        assertEquals(Arrays.asList("Which books are best for SSC CGL English?", "How do I solve compound interest questions quickly?"),
                rows(doubts, R.id.doubt_recycler, "Which books are best for SSC CGL English?"));
        // An empty input only gives the toast and posts nothing.
        doubts.findViewById(R.id.post_doubt_button).performClick();
        waitForToast("Enter a doubt to post");

        ((EditText) doubts.findViewById(R.id.cli_button)).setText("What is the cut-off for SSC CGL Tier I?");
        // Advances the main looper's clock by four seconds before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        doubts.findViewById(R.id.post_doubt_button).performClick();
        // The new doubt comes first, ahead of the two older ones, so the list is newest first.
        assertEquals(Arrays.asList("What is the cut-off for SSC CGL Tier I?", "Which books are best for SSC CGL English?", "How do I solve compound interest questions quickly?"),
                rows(doubts, R.id.doubt_recycler, "What is the cut-off for SSC CGL Tier I?"));
    }

    @Test
    public void aPhotoPickedForADoubtIsCroppedAndPostedWithIt() throws Exception {
        // The provider has to be registered before uriOf's Uri is handed to the activity, which
        // reads the file through it.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        // The GPU's largest texture, which the cropper asks the GPU (EGL, absent here) for.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 4096);
        // Grants both the older storage permission and the newer image permission, so the check
        // passes whichever one the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        DoubtActivity doubts = openDoubts();
        doubts.findViewById(R.id.attach_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.uploadImg_gallery).performClick();
        // The gallery option starts a picker for a result, and a PNG from the server stubs is
        // returned to it.
        Intent picker = shadowOf(doubts).getNextStartedActivityForResult().intent;
        shadowOf(doubts).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.uriOf(new java.io.File("stubs/server/images/slide-mock.png"))));
        // After the pick, the activity starts the cropper for a result with its own intent.
        Intent cropping = shadowOf(doubts).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        // Cropping is triggered only after the image has loaded into the crop view and its
        // whole-image rectangle exists.
        waitFor(() -> ((CropImageView) crop.findViewById(com.canhub.cropper.R.id.cropImageView)).getWholeImageRect() != null);
        crop.onOptionsItemSelected(new RoboMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop));
        waitFor(crop::isFinishing);
        // The cropper's result code and intent are passed back to DoubtActivity as the result of
        // its crop request.
        shadowOf(doubts).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> doubts.findViewById(R.id.attach_preview).getVisibility() == View.VISIBLE);

        ((EditText) doubts.findViewById(R.id.cli_button)).setText("Is this table right?");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        doubts.findViewById(R.id.post_doubt_button).performClick();
        rows(doubts, R.id.doubt_recycler, "Is this table right?");
        // The last doubt the server kept carries an image url under the server's uploads path, so
        // the picture was uploaded and its url was posted with the doubt.
        String image = server.kept("doubts").get(server.kept("doubts").size() - 1).getAsJsonObject().get("image").getAsString();
        assertTrue(image, image.startsWith(server.url() + "uploads/upload-"));
    }

    @Test
    public void anAudioOver5MbIsRefusedWithTheCodesMessage() throws java.io.IOException {
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        // 6,000,000 bytes is more than 5 MB whether a MB is 1,000,000 or 1,048,576 bytes
        // (5,242,880).
        java.io.File big = java.io.File.createTempFile("lecture", ".mp3");
        try (java.io.RandomAccessFile sized = new java.io.RandomAccessFile(big, "rw")) {
            sized.setLength(6_000_000);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        DoubtActivity doubts = openDoubts();
        // First the oversized file, then a small WAV, both through the same attach dialog.
        for (java.io.File file : new java.io.File[]{big, new java.io.File("stubs/device/files/question.wav")}) {
            doubts.findViewById(R.id.attach_image).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.uploadImg_audio).performClick();
            Intent picker = shadowOf(doubts).getNextStartedActivityForResult().intent;
            shadowOf(doubts).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.uriOf(file)));
            // Runs the main-thread tasks that handling the result posted.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (file == big) {
                waitForToast("Please select a file below 5 MB");
                // The refused file leaves the audio layout hidden.
                assertEquals(View.GONE, doubts.findViewById(R.id.audio_layout).getVisibility());
            }
        }
        // After the second, small file the layout shows, so the earlier refusal did not block a
        // later valid pick.
        assertEquals(View.VISIBLE, doubts.findViewById(R.id.audio_layout).getVisibility());
    }

    @Test
    public void aCommentOnOneDoubtShowsUnderThatDoubtOnly() {
        DoubtActivity doubts = openDoubts();
        rows(doubts, R.id.doubt_recycler, "Which books are best for SSC CGL English?");
        // Opens the first doubt's comments, which the seed gives one comment.
        DoubtCommentActivity first = openComments(doubts, 0);
        assertEquals(List.of("Try Plinth to Paramount for grammar."), rows(first, R.id.comments_list, "Try Plinth to Paramount for grammar."));
        ((EditText) first.findViewById(R.id.comment_input)).setText("Thanks, I will try it.");
        first.findViewById(R.id.post_comment_button).performClick();
        // The posted comment is appended below the existing one, the reverse of the doubts list's
        // order.
        waitFor(() -> rowTitles(first.findViewById(R.id.comments_list)).size() == 2);
        assertEquals(Arrays.asList("Try Plinth to Paramount for grammar.", "Thanks, I will try it."), rowTitles(first.findViewById(R.id.comments_list)));

        // DoubtActivity is still alive, so the second row can be opened from it after the first
        // comment screen.
        DoubtCommentActivity second = openComments(doubts, 1);
        List<String> others = rows(second, R.id.comments_list, "Use the 10% and 21% shortcuts for two years.");
        assertEquals(List.of("Use the 10% and 21% shortcuts for two years."), others);
        // The comment posted on the first doubt does not appear under the second.
        assertFalse(others.contains("Thanks, I will try it."));
        assertTrue(((android.widget.TextView) second.findViewById(R.id.doubt_text)).getText().toString().startsWith("How do I solve"));
    }

    @Test
    public void theLiveDoubtsOfAnUnpurchasedCourseAreLockedAndSendOpensTheLiveClassForm() {
        signIn("1");
        // Stores a selected course with is_paid "0" before MainActivity starts.
        prefs().edit().putString("SELECTED_COURSE", "{\"id\": \"101\", \"is_paid\": \"0\"}").apply();
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live_doubts));
        CourseLiveDoubtsActivity live = Robolectric.buildActivity(CourseLiveDoubtsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The unpaid course shows the lock image.
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_lock_image).getVisibility());
        // The camera button gives the purchase toast and starts nothing.
        live.findViewById(R.id.live_camera_button).performClick();
        waitForToast("You have to purchase the course to post doubts");
        live.findViewById(R.id.live_send_button).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        // The send button starts another CourseLiveDoubtsActivity without the isPurchased extra.
        assertFalse(next.hasExtra("isPurchased"));
        CourseLiveDoubtsActivity classForm = Robolectric.buildActivity(CourseLiveDoubtsActivity.class, next).setup().get();
        // Built from that intent, the screen hides image_view.
        assertEquals(View.GONE, classForm.findViewById(R.id.image_view).getVisibility());
    }
}
