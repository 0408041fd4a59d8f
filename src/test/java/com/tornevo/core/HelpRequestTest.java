/*
 * Fills the Help and Request Form screens that MainActivity shows from its options menu and checks
 * what the test server keeps. The image test grants camera and storage permissions and mounts
 * external storage before opening, then feeds a gallery pick back through the shadow's
 * receiveResult. The picked file is uploaded, and the address the server returns is read from
 * HelpFragment's private imageUrl field by reflection before the form is sent. Each form is first
 * sent incomplete or invalid, to show the refusal toast and that nothing reaches server.kept, and
 * then sent whole.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.HelpFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * The menu's Help: a request with an image from the gallery, uploaded first, reaches the server
 * with the image's address; and the menu's Request Form, refused without a topic, kept when whole.
 */
public class HelpRequestTest extends AppTest {

    /**
     * Waits for the home grid, selects the menu item, then waits until the given view of the new
     * screen exists.
     */
    private static MainActivity open(int menuItem, int view) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(menuItem));
        waitFor(() -> main.findViewById(view) != null);
        return main;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aHelpRequestWithAnImageReachesTheServerWithTheImagesAddress() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = open(R.id.menu_help, R.id.send_detail);
        // With the query and the issue still empty, the first send is refused with the combined
        // message.
        type(main, R.id.et_query, "Asha Verma");
        type(main, R.id.mail_id, "asha@example.com");
        type(main, R.id.phone_num, "9876500001");
        main.findViewById(R.id.send_detail).performClick();
        waitForToast("Please fill in your name, email, phone and query and select an issue");

        // Spinner position 3 is the issue the server later keeps as "Video playback".
        type(main, R.id.query, "The video does not play");
        ((Spinner) main.findViewById(R.id.issues)).setSelection(3);
        // chooseImage3 opens a chooser dialog, and its chooseImage2 button starts an ACTION_PICK
        // for a result.
        main.findViewById(R.id.chooseImage3).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.chooseImage2).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked file only needs to exist and be readable; its bytes are not checked.
        File image = File.createTempFile("issue", ".png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload is waited for through the server's kept list, and the returned path is read
        // from its first entry.
        waitFor(() -> server.kept("uploaded_images").size() == 1);
        String path = server.kept("uploaded_images").get(0).getAsJsonObject().get("path").getAsString();
        // The server keeps the image before its answer reaches the form.
        Field imageUrl = HelpFragment.class.getDeclaredField("imageUrl");
        imageUrl.setAccessible(true);
        Fragment help = main.getSupportFragmentManager().getFragments().stream()
                .filter(HelpFragment.class::isInstance).findFirst().get();
        // The condition cannot throw a checked exception, so IllegalAccessException is rethrown as
        // AssertionError.
        waitFor(() -> {
            try {
                return path.equals(imageUrl.get(help));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // This send must carry the uploaded path as photo, and the query field is cleared once the
        // request succeeds.
        main.findViewById(R.id.send_detail).performClick();
        waitForToast("Your query has been sent");
        JsonObject kept = server.kept("help_requests").get(0).getAsJsonObject();
        assertEquals(path, kept.get("photo").getAsString());
        // The path starts with the server's uploads prefix, so the form sent the server's address
        // and not the local file URI.
        assertTrue(path.startsWith(server.url() + "uploads/upload-"));
        assertEquals("Video playback", kept.get("issue").getAsString());
        assertEquals("The video does not play", kept.get("reason").getAsString());
        assertEquals("", ((EditText) main.findViewById(R.id.query)).getText().toString());
    }

    @Test
    public void theRequestFormIsRefusedWithoutATopicAndKeptWhenWhole() {
        // requestFormContainer is both the view waited for and the button that submits.
        MainActivity main = open(R.id.menu_request_form, R.id.requestFormContainer);
        type(main, R.id.materialTextInputFrontRecord, "SSC CGL");
        type(main, R.id.materialTextInputRecord, "Reasoning");
        type(main, R.id.replyTextRecord, "Please add a class");
        // Exam, subject and comment are filled but the topic is not, so the send is refused and
        // request_forms stays empty.
        main.findViewById(R.id.requestFormContainer).performClick();
        waitForToast("Topic Field is Missing");
        assertEquals(0, server.kept("request_forms").size());

        type(main, R.id.materialTextInputTopicRecord, "Syllogism");
        main.findViewById(R.id.requestFormContainer).performClick();
        waitForToast("Your request has been submitted");
        JsonObject kept = server.kept("request_forms").get(0).getAsJsonObject();
        assertEquals("SSC CGL", kept.get("exam").getAsString());
        assertEquals("Reasoning", kept.get("subject").getAsString());
        assertEquals("Syllogism", kept.get("topic").getAsString());
        assertEquals("Please add a class", kept.get("comment").getAsString());
        // user_id is not typed into the form; it is added on sending and kept as "1" here.
        assertEquals("1", kept.get("user_id").getAsString());
    }

    @Test
    public void aHelpRequestWithAWrongEmailOrPhoneIsRefusedAndNotSent() {
        MainActivity main = open(R.id.menu_help, R.id.send_detail);
        type(main, R.id.et_query, "Asha Verma");
        // An email without an at sign is refused first, then a three-character phone containing a
        // letter. Neither send reaches help_requests.
        type(main, R.id.mail_id, "asha.example.com");
        type(main, R.id.phone_num, "9876500001");
        type(main, R.id.query, "The video does not play");
        ((Spinner) main.findViewById(R.id.issues)).setSelection(1);
        main.findViewById(R.id.send_detail).performClick();
        waitForToast("Please enter a valid email");
        type(main, R.id.mail_id, "asha@example.com");
        type(main, R.id.phone_num, "98x");
        main.findViewById(R.id.send_detail).performClick();
        waitForToast("Please enter a valid phone number");
        assertEquals(0, server.kept("help_requests").size());
    }
}
