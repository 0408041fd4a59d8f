/*
 * Support form that collects a name, email, phone number, issue category and free-text query, can
 * attach one image, and sends them through HelpViewModel.callHelp. Views call the private handlers
 * through the static run* methods, using HelpClickListener instances that each carry their own
 * index. An image comes from the camera, which writes to a fixed file whose Uri is kept in
 * imageToUploadUri, or from a gallery pick. onActivityResult hands the image to
 * ImageHelperViewModel.uploadByApi, and uploadedSuccessfully stores the returned path in imageUrl
 * for the next submit. onSuccess and onFailure close the progress dialog that submitHelp opens,
 * and onSuccess also resets the form.
 */
package com.tornevo.core.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.activity.AppTutorialActivity;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.HelpViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.HelpFragmentBinding;
import app.callback.ResultCallbackView;
import app.callback.UploadView;
import compat.ActivityCompatHelper;
import config.AppConfig;
import compat.ContextCompatHelper;
import logging.ErrorReporter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class HelpFragment extends CustomFragment implements ResultCallbackView, UploadView {

    public static final String TAG = "HelpFragment";
    /**
     * Request code for the gallery pick; onActivityResult accepts it alongside CAMERA_REQUEST and
     * reads the picked Uri from the result Intent only for this code.
     */
    public static final int RESULT_LOAD_IMAGE = 1;

    private HelpViewModel helpViewModel;
    private Dialog chooseImage;
    private HelpFragment helpFragment;
    private ProgressDialog pDialog;
    private ImageHelperViewModel imageHelperViewModel;
    /**
     * Set only by the camera path just before capture, and cleared by both pick methods, because
     * onActivityResult prefers this Uri over the Intent data whenever it is non-null.
     */
    private Uri imageToUploadUri;

    /**
     * Read from the "paymentFailed" argument; when true the spinner preselects the first real
     * issue and a successful submit finishes the hosting activity.
     */
    boolean isPaymentFailed;

    private HelpFragmentBinding binding;
    /**
     * Index 0 holds the "select issue" prompt and the real issues follow it, so submitHelp treats
     * position 0 as no selection.
     */
    private final ArrayList<String> issueList = new ArrayList<>();

    /**
     * Empty until an upload succeeds; it is sent with every submit as it stands and cleared by
     * resetView.
     */
    private String imageUrl = "";

    /**
     * The result for this code opens the chooser dialog, while CAMERA_PERMISSION_REQUEST goes
     * straight to the camera.
     */
    private final int PERMISSION_REQUEST = 10011;
    private static final int CAMERA_REQUEST = 1888;
    private final int CAMERA_PERMISSION_REQUEST = 10012;
    /**
     * EXIF rotation in degrees, which is 0, 90, 180 or 270, and reset to 0 before each pick.
     */
    private int rotate = 0;

    private AppConfig configHelper;
    private boolean whatsappSupportInHelpFragment;
    private boolean telegramSupportInHelpFragment;
    private boolean watchAppTutorialInHelpFragment;
    private boolean callUsInHelpFragment;

    /**
     * Each flag is true only when config is available and its setting equals the string "1"; any
     * other value, including null, gives false. The && keeps getConfig() from being called when no
     * config is loaded. The flags are read once here, so a later config change does not reach an
     * existing instance.
     */
    public HelpFragment() {
        configHelper = AppConfig.instance;
        this.whatsappSupportInHelpFragment = AppConfig.isConfigAvailable() && "1".equals(AppConfig.getConfig().getSocial().getWHATSAPP_SUPPORT_IN_HELP_FRAGMENT());
        this.telegramSupportInHelpFragment = AppConfig.isConfigAvailable() && "1".equals(AppConfig.getConfig().getSocial().getTELEGRAM_SUPPORT_IN_HELP_FRAGMENT());
        this.watchAppTutorialInHelpFragment = AppConfig.isConfigAvailable() && "1".equals(AppConfig.getConfig().getBasic().getWATCH_APP_TUTORIAL_IN_HELP_FRAGMENT());
        this.callUsInHelpFragment = AppConfig.isConfigAvailable() && "1".equals(AppConfig.getConfig().getSocial().getCALL_US_IN_HELP_FRAGMENT());
    }

    /**
     * Requires mounted external storage and captures into the fixed file issue.jpg at the storage
     * root, so each capture replaces the previous one.
     */
    private void ChooseImageFromCamera() {

        imageToUploadUri = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String filepath = "issue.jpg";

            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), filepath);

            rotate = 0;
            try {

                // Reads the orientation of whatever file already sits at that path before the
                // camera starts; an IOException, such as when no file exists yet, leaves rotate at
                // 0.
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                // Any orientation other than these three, including the default 1, keeps rotate at
                // 0.
                switch (orientation) {

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                }

                ErrorReporter.log();
            } catch (IOException e) {
                String error_msg = e.getMessage();
                ErrorReporter.log();
                e.printStackTrace();
            }

            // The Uri is stored because onActivityResult reads the capture from this stored Uri
            // rather than from the result Intent.
            Uri uri = Uri.fromFile(file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageToUploadUri = uri;
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_noSdCard), Toast.LENGTH_SHORT).show();

    }

    /**
     * Clears the camera Uri so that onActivityResult falls back to the Uri returned in the gallery
     * result.
     */
    private void ChooseImageFromGallery() {

        imageToUploadUri = null;
        rotate = 0;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_noSdCard), Toast.LENGTH_SHORT).show();
        }

    }

    // Entry points used by the click listener class to reach the private handlers.
    public static void runChooseCamera(HelpFragment fragment, View view) {
        fragment.chooseCamera(view);
    }

    public static void runUploadImage(HelpFragment fragment, View view) {
        fragment.uploadImage(view);
    }

    public static void runOpenAppTutorialScreen(HelpFragment fragment, View view) {
        fragment.openAppTutorialScreen(view);
    }

    public static void runSubmitHelp(HelpFragment fragment, View view) {
        fragment.submitHelp(view);
    }

    public static void runShowSocialChannels(HelpFragment fragment, View view) {
        fragment.showSocialChannels(view);
    }

    public static void runChooseGallery(HelpFragment fragment, View view) {
        fragment.chooseGallery(view);
    }

    public static void runShowSocialLinks(HelpFragment fragment, View view) {
        fragment.showSocialLinks(view);
    }

    public static void runCallSupport(HelpFragment fragment, View view) {
        fragment.callSupport(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image views are toggled before the result is checked, so a cancelled pick still
        // shows selectedImage and hides issueImage.
        binding.issueImage.setVisibility(View.GONE);
        binding.selectedImage.setVisibility(View.VISIBLE);

        ErrorReporter.log();
        // For a gallery result the Uri comes from data. A non-null imageToUploadUri overrides it,
        // and if neither is set, null reaches uploadByApi. The ".png" extension is passed
        // whichever source supplied the image.
        if ((requestCode == CAMERA_REQUEST || requestCode == RESULT_LOAD_IMAGE) && resultCode == Activity.RESULT_OK) {
            Uri imageUri = null;
            if (data != null && requestCode == RESULT_LOAD_IMAGE)
                imageUri = data.getData();
            else
                ErrorReporter.log();
            if (imageToUploadUri != null)
                imageUri = imageToUploadUri;
            else
                ErrorReporter.log();
            imageHelperViewModel.uploadByApi(this, ".png", imageUri, null);
        } else ErrorReporter.log();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.help_fragment, container, false);
        // i always holds the ID currently being checked. The first null result skips the nested
        // blocks and reaches the throw with that ID. The binding is built and the root returned
        // only when all thirteen results are non-null.
        int i = R.id.watch_tutorial;
        TextView watchTutorial = (TextView) com.bumptech.glide.d_2.g(i, view);
        if (watchTutorial != null) {
            i = R.id.chooseImage3;
            TextView chooseImage3 = (TextView) com.bumptech.glide.d_2.g(i, view);
            if (chooseImage3 != null) {
                i = R.id.et_query;
                EditText etQuery = (EditText) com.bumptech.glide.d_2.g(i, view);
                if (etQuery != null) {
                    i = R.id.img_issue;
                    ImageView imgIssue = (ImageView) com.bumptech.glide.d_2.g(i, view);
                    if (imgIssue != null) {
                        i = R.id.issues;
                        Spinner issues = (Spinner) com.bumptech.glide.d_2.g(i, view);
                        if (issues != null) {
                            i = R.id.mail_id;
                            EditText mailId = (EditText) com.bumptech.glide.d_2.g(i, view);
                            if (mailId != null) {
                                i = R.id.ob_img_issue;
                                CircleImageView obImgIssue = (CircleImageView) com.bumptech.glide.d_2.g(i, view);
                                if (obImgIssue != null) {
                                    i = R.id.phone_num;
                                    EditText phoneNum = (EditText) com.bumptech.glide.d_2.g(i, view);
                                    if (phoneNum != null) {
                                        i = R.id.query;
                                        EditText query = (EditText) com.bumptech.glide.d_2.g(i, view);
                                        if (query != null) {
                                            i = R.id.send_detail;
                                            LinearLayout sendDetail = (LinearLayout) com.bumptech.glide.d_2.g(i, view);
                                            if (sendDetail != null) {
                                                i = R.id.social;
                                                LinearLayout social = (LinearLayout) com.bumptech.glide.d_2.g(i, view);
                                                if (social != null) {
                                                    i = R.id.social2;
                                                    LinearLayout social2 = (LinearLayout) com.bumptech.glide.d_2.g(i, view);
                                                    if (social2 != null) {
                                                        i = R.id.tutorialSocial;
                                                        LinearLayout tutorialSocial = (LinearLayout) com.bumptech.glide.d_2.g(i, view);
                                                        if (tutorialSocial != null) {
                                                            binding = new HelpFragmentBinding((ScrollView) view, watchTutorial, chooseImage3, etQuery, imgIssue, issues, mailId, obImgIssue, phoneNum, query, sendDetail, social, social2, tutorialSocial);
                                                            return (ScrollView) view;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the resource ID of the first lookup that returned null, so the exception
        // identifies the view the layout lacked.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only closes the submit progress dialog; the form keeps its contents so the user can retry.
     */
    @Override
    public void onFailure() {
        pDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, which matches WRITE_EXTERNAL_STORAGE, the first entry
        // of the array requested in uploadImage.
        if (requestCode == PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openChooseImageDialog();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.msg_permissionDenied), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST) {
            ChooseImageFromCamera();
        }
    }

    @Override
    public void onSuccess() {
        // Closes the dialog before resetView, and when the screen opened for a failed payment,
        // finishes the activity after a successful submit.
        pDialog.dismiss();
        resetView();
        if (isPaymentFailed)
            getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both ViewModels are scoped to this fragment, so they survive view re-creation while the
        // fragment instance lives.
        helpViewModel = new ViewModelProvider(this).get(HelpViewModel.class);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);

        // An empty VM policy lets the camera intent receive a file:// output URI.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Kept as the callback handed to callHelp, so results arrive in onSuccess and onFailure.
        helpFragment = this;

        if (getArguments() != null) {
            try {
                // getBoolean returns false when the key is absent, and the catch also falls back
                // to false.
                isPaymentFailed = getArguments().getBoolean("paymentFailed", false);
            } catch (Exception e) {
                e.printStackTrace();
                isPaymentFailed = false;
            }
        }

        // Both image views stay hidden until onActivityResult reveals selectedImage.
        binding.issueImage.setVisibility(View.GONE);
        binding.selectedImage.setVisibility(View.GONE);
        pDialog = new ProgressDialog(getActivity());
        // issueList is a field that outlives the view, so it is cleared first to keep a re-created
        // view from duplicating entries.
        issueList.clear();
        issueList.add(getActivity().getResources().getString(R.string.select_issue));
        issueList.addAll(Arrays.asList(getResources().getStringArray(R.array.issue_list)));
        ArrayAdapter aa = new ArrayAdapter<>(getActivity(), R.layout.spinner_row_item, issueList);
        aa.setDropDownViewResource(R.layout.spinner_row_item);
        binding.issueSpinner.setAdapter(aa);
        // Position 1 is the first entry of R.array.issue_list, right after the prompt.
        if (isPaymentFailed) binding.issueSpinner.setSelection(1);
        // Indexes 0 to 5 are assigned here; 6 and 7 go to the chooser dialog in
        // openChooseImageDialog.
        binding.submitLayout.setOnClickListener(new HelpClickListener(this, 0));
        binding.uploadLayout.setOnClickListener(new HelpClickListener(this, 1));
        binding.whatsappLayout.setVisibility(this.whatsappSupportInHelpFragment ? View.VISIBLE : View.GONE);
        binding.telegramLayout.setVisibility(this.telegramSupportInHelpFragment ? View.VISIBLE : View.GONE);
        binding.watchTutorial.setVisibility(this.watchAppTutorialInHelpFragment ? View.VISIBLE : View.GONE);
        binding.callUs.setVisibility(this.callUsInHelpFragment ? View.VISIBLE : View.GONE);
        binding.whatsappLayout.setOnClickListener(new HelpClickListener(this, 2));
        binding.telegramLayout.setOnClickListener(new HelpClickListener(this, 3));
        binding.callUs.setOnClickListener(new HelpClickListener(this, 4));
        binding.watchTutorial.setOnClickListener(new HelpClickListener(this, 5));
        // Prefills the contact fields from the inherited loginManager; resetView restores these
        // same values.
        binding.name.setText(this.loginManager.getName());
        binding.email.setText(this.loginManager.getEmail());
        binding.phone.setText(this.loginManager.getPhone());
    }

    private boolean isEmailValid(String email) {
        // TextUtils.isEmpty treats both null and "" as empty, so either returns false before the
        // pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isPhoneNumberValid(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    private void submitHelp(View view) {
        // The checks run in order and only the first failure shows its toast. The first check
        // rejects the form when any of the four field checks yields 0 or the spinner still sits on
        // the prompt at position 0.
        if (androidx.fragment.app.a_2.b(binding.name) == 0 || androidx.fragment.app.a_2.b(binding.email) == 0 || androidx.fragment.app.a_2.b(binding.phone) == 0 || androidx.fragment.app.a_2.b(binding.query) == 0 || binding.issueSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.name_mail_phone_query_validation), Toast.LENGTH_SHORT).show();
        } else if (!isEmailValid(binding.email.getText().toString())) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.validEmail), Toast.LENGTH_SHORT).show();
        } else if (!isPhoneNumberValid(binding.phone.getText().toString())) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.validNumber), Toast.LENGTH_SHORT).show();
        } else {
            // The dialog cannot be cancelled and closes only through onSuccess or onFailure.
            // imageUrl is sent as it is at this moment, so a submit made before an upload finishes
            // goes out with the earlier value.
            pDialog.show();
            pDialog.setMessage(getActivity().getResources().getString(R.string.findingSolution));
            pDialog.setCancelable(false);
            helpViewModel.callHelp(helpFragment, binding.email.getText().toString(), binding.query.getText().toString(), binding.phone.getText().toString(), binding.issueSpinner.getSelectedItem().toString(), binding.name.getText().toString(), imageUrl);
        }
    }

    private void uploadImage(View view) {

        // The dialog opens only when all three permissions are granted. If any of them needs a
        // rationale, only a toast is shown and nothing is requested. Otherwise all three are
        // requested under PERMISSION_REQUEST.
        if (ContextCompatHelper.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompatHelper.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompatHelper.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openChooseImageDialog();
        } else if (ActivityCompatHelper.shouldShowRationale(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompatHelper.shouldShowRationale(this.getActivity(), Manifest.permission.CAMERA) ||
                ActivityCompatHelper.shouldShowRationale(this.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.permissionMessage), Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompatHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST);
        }

    }

    private void showSocialLinks(View view) {
        // Hands the social links from the inherited dashboardViewModel to the WhatsApp helper.
        AppUtils.openWhatsappSupport(getActivity(), this.dashboardViewModel.getSocialLinks());
    }

    private void callSupport(View view) {
        // Opens Telegram support with the inherited context and an empty string argument.
        AppUtils.openTelegramSupport(context, "");
    }

    private void showSocialChannels(View view) {
        // Passes the same social links to the call-support helper.
        AppUtils.openCallSupport(getActivity(), this.dashboardViewModel.getSocialLinks());
    }

    private void openAppTutorialScreen(View view) {
        startActivity(new Intent(getActivity(), AppTutorialActivity.class));
    }

    public void openChooseImageDialog() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The dialog layout must contain two TextViews, found through the same
        // null-check-and-throw pattern as onCreateView.
        View view = inflater.inflate(R.layout.image_pick_dialog_layout, null, false);
        int i = R.id.chooseImage;
        TextView chooseImage = (TextView) com.bumptech.glide.d_2.g(i, view);
        if (chooseImage != null) {
            i = R.id.chooseImage2;
            TextView chooseImage2 = (TextView) com.bumptech.glide.d_2.g(i, view);
            if (chooseImage2 != null) {
                // This local binding is the dialog root and shadows the fragment's binding field.
                LinearLayout binding = (LinearLayout) view;
                // Kept in the chooseImage field so that chooseCamera and chooseGallery can dismiss
                // it; window feature 1 is Window.FEATURE_NO_TITLE.
                this.chooseImage = new Dialog(getActivity());
                this.chooseImage.requestWindowFeature(1);
                androidx.fragment.app.a_2.q(0, this.chooseImage.getWindow());
                this.chooseImage.setContentView(binding);
                this.chooseImage.show();
                // Index 6 leads to the camera and index 7 to the gallery.
                chooseImage.setOnClickListener(new HelpClickListener(this, 6));
                chooseImage2.setOnClickListener(new HelpClickListener(this, 7));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void chooseCamera(View view) {

        // Uses the same permission flow as uploadImage but requests under
        // CAMERA_PERMISSION_REQUEST, so a grant result starts the camera directly.
        if (ContextCompatHelper.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompatHelper.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompatHelper.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ChooseImageFromCamera();
        } else if (ActivityCompatHelper.shouldShowRationale(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompatHelper.shouldShowRationale(this.getActivity(), Manifest.permission.CAMERA) ||
                ActivityCompatHelper.shouldShowRationale(this.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.permissionMessage), Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompatHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }

        // Runs in every branch, so the chooser closes even when only a toast or a permission
        // request follows.
        chooseImage.dismiss();

    }

    private void chooseGallery(View view) {
        // Launches the gallery first and then closes the chooser; this handler does no permission
        // check of its own.
        ChooseImageFromGallery();
        chooseImage.dismiss();
    }

    /**
     * Clears the fields and then refills name, email and phone from loginManager, so only the
     * query, issue choice and image are left empty.
     */
    public void resetView() {
        binding.name.setText("");
        binding.email.setText("");
        binding.phone.setText("");
        binding.query.setText("");
        binding.issueSpinner.setSelection(0);
        binding.issueImage.setVisibility(View.GONE);
        binding.selectedImage.setVisibility(View.GONE);
        imageUrl = "";
        binding.name.setText(this.loginManager.getName());
        binding.email.setText(this.loginManager.getEmail());
        binding.phone.setText(this.loginManager.getPhone());
    }

    @Override
    public void uploadedSuccessfully(String imagePath) {
        // The path is kept for the next submitHelp; it does not change the image views.
        imageUrl = imagePath;
    }
}
