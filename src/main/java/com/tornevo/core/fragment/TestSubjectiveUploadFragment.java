/*
 * Lets a student pick a PDF answer sheet for a subjective test, add a remark and submit it, or
 * view and replace an earlier upload. The choose-file button calls upload, which opens a system
 * PDF picker; onActivityResult keeps the chosen Uri and shows its name. The submit button sends
 * that Uri through ImageHelperViewModel with this fragment as the UploadView callback, and
 * uploadedSuccessfully then passes the returned link and the remark to
 * TestSubjectiveViewModel.uploadTestSubjective. Both buttons refuse when no test is selected or
 * isTestEnded returns true. setView switches between the upload form and the uploaded state
 * depending on whether the view model holds a result.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.bumptech.glide.d_2;

import bindings.TestSubjectiveUploadBinding;

import app.callback.SubjectiveTestView;
import app.callback.UploadView;

import reporting.ErrorReporter;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TestSubjectiveUploadFragment extends CustomFragment implements UploadView {
    /**
     * Read from the view model once in onCreateView; both button handlers check it before calling
     * isTestEnded with it.
     */
    private TestSubjectiveModel selectedTestSubjective;
    /**
     * Null until a picked PDF comes back to onActivityResult; submit refuses with a toast while it
     * is null, and a newer pick replaces it.
     */
    private Uri fileUri = null;

    private TestSubjectiveViewModel testSubjectiveViewModel;
    private TestSubjectiveUploadBinding binding;
    private TestSubjectiveActivity activity;
    /**
     * Stays false when the fragment is built through the no-argument constructor, so the re-upload
     * button is then shown.
     */
    private boolean resultGenerated = false;
    private SubjectiveTestView testSubjectiveListener;

    private ImageHelperViewModel imageHelperViewModel;

    /**
     * Request code that onActivityResult matches to tell the picker's result apart from other
     * results.
     */
    public static final int PICK_PDF_CODE = 100;

    /**
     * Used when the fragment is re-created by the system; the listener is then taken from the
     * activity in onCreateView and resultGenerated stays false.
     */
    public TestSubjectiveUploadFragment() {
    }

    /**
     * Parses start and end with a 24-hour pattern and returns true only when the current time lies
     * outside start..end, start is strictly before end, and the end string matches what
     * AppUtils.getDefaultEndDateTime gives for its upper-cased form.
     */
    public boolean isTestEnded(TestSubjectiveModel test) {
        boolean ended = false;
        long todayTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long startTime = AppUtils.parseDateToMillis(test.getDateTime(), format);
        long endTime = AppUtils.parseDateToMillis(test.getEndDateTime(), format);
        // Together with the inner start <= end check, this needs now before start or after end,
        // and start strictly below end. Example: with start 10:00 and end 12:00, now at 11:00
        // gives false at once, while now at 13:00 leaves the result to the end-string match.
        if ((todayTime < startTime || todayTime > endTime) && startTime != endTime && (todayTime < startTime || startTime <= endTime)) {
            String defaultEndDateTime = AppUtils.getDefaultEndDateTime(test.getEndDateTime().toUpperCase(Locale.ROOT));
            if (AppUtils.matchesDateTime(test.getEndDateTime(), defaultEndDateTime) && startTime <= endTime)
                ended = true;
        }
        return ended;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ErrorReporter.report();
        // A cancelled pick or a missing Intent leaves any earlier fileUri unchanged.
        if (requestCode == PICK_PDF_CODE && resultCode == -1 && data != null) {
            fileUri = data.getData();
            // The Uri is kept even when no name can be read; the name view then keeps its previous
            // text.
            String fileName = AppUtils.getFileName(getContext().getContentResolver(), fileUri);
            if (!AppUtils.isNullOrEmpty(fileName))
                binding.fileName.setText(fileName);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied here.
        View view = inflater.inflate(2131559030, null, false);

        // viewId tracks the lookup in progress, so the exception at the end names the first view
        // that came back null.
        int viewId = 2131362705;
        TextView textView = (TextView) d_2.g(2131362705, view);
        if (textView != null) {
            viewId = 2131363048;
            TextView textView2 = (TextView) d_2.g(2131363048, view);
            if (textView2 != null) {
                viewId = 2131363805;
                TextView textView3 = (TextView) d_2.g(2131363805, view);
                if (textView3 != null) {
                    viewId = 2131363863;
                    EditText editText = (EditText) d_2.g(2131363863, view);
                    if (editText != null) {
                        viewId = 2131364245;
                        TextView textView4 = (TextView) d_2.g(2131364245, view);
                        if (textView4 != null) {
                            viewId = 2131364251;
                            LinearLayout linearLayout = (LinearLayout) d_2.g(2131364251, view);
                            if (linearLayout != null) {
                                viewId = 2131364715;
                                TextView textView5 = (TextView) d_2.g(2131364715, view);
                                if (textView5 != null) {
                                    viewId = 2131364717;
                                    LinearLayout linearLayout2 = (LinearLayout) d_2.g(2131364717, view);
                                    if (linearLayout2 != null) {
                                        viewId = 2131364810;
                                        TextView textView6 = (TextView) d_2.g(2131364810, view);
                                        if (textView6 != null) {
                                            // All nine child views were found.
                                            TestSubjectiveUploadBinding binding = new TestSubjectiveUploadBinding((LinearLayout) view, textView, textView2, textView3, editText, textView4, linearLayout, textView5, linearLayout2, textView6);
                                            this.binding = binding;

                                            // Both view models are scoped to this fragment, so a
                                            // stored result is seen here only if it was put into
                                            // this fragment's own view model.
                                            testSubjectiveViewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
                                            imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
                                            // The host is cast to TestSubjectiveActivity; another
                                            // host type throws ClassCastException here.
                                            activity = (TestSubjectiveActivity) getActivity();
                                            // Re-created without the listener, the fragment reports to its activity, as both hosts pass themselves.
                                            if (testSubjectiveListener == null) testSubjectiveListener = activity;


                                            // setView may get null here, which shows the upload
                                            // form; it runs before selectedTestSubjective is read.
                                            setView(testSubjectiveViewModel.getTestSubjectiveResult());

                                            selectedTestSubjective = testSubjectiveViewModel.getSelectedTestSubjective();

                                            // Once a result has been generated, this screen gives
                                            // no way to reach the upload form again.
                                            binding.reuploadButton.setVisibility(resultGenerated ? 8 : 0);

                                            // Re-upload only swaps the visible layouts and the
                                            // heading; nothing is sent until submit is pressed.
                                            binding.reuploadButton.setOnClickListener(view1 -> {
                                                binding.uploadHeading.setText("Re-upload answer sheet");
                                                binding.uploadedLayout.setVisibility(8);
                                                binding.uploadLayout.setVisibility(0);
                                            });
                                            binding.chooseFileButton.setOnClickListener(view12 -> {
                                                if (selectedTestSubjective == null) {
                                                    Toast.makeText(activity, "Test data is not available", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // The end check runs at click time, so a test that
                                                // ends while the screen is open is refused.
                                                if (isTestEnded(selectedTestSubjective)) {
                                                    Toast.makeText(activity, activity.getResources().getString(2132018658), Toast.LENGTH_SHORT).show();
                                                    return;
                                                }

                                                upload();
                                            });
                                            binding.submitButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Unlike the choose-file button, a missing test here
                                                    // returns without a toast.
                                                    if (selectedTestSubjective == null) {
                                                        return;
                                                    }
                                                    if (isTestEnded(selectedTestSubjective)) {
                                                        Toast.makeText(activity,activity.getString(2132018658),Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    if (fileUri == null) {
                                                        Toast.makeText(activity, activity.getString(2132018354), Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }

                                                    // The wait dialog is shown only after a selected
                                                    // test, a test not yet ended and a picked file have
                                                    // all been confirmed, in that order.
                                                    activity.showPleaseWaitDialog();
                                                    // This fragment is passed as the UploadView, so a
                                                    // successful upload calls back into
                                                    // uploadedSuccessfully.
                                                    imageHelperViewModel.uploadByApi(TestSubjectiveUploadFragment.this, ".pdf", fileUri, null);
                                                }
                                            });

                                            return binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume tells the listener that tab position 1 is showing.
        testSubjectiveListener.setTabPosition(1);
    }



    /**
     * Used by a host that passes itself as listener and decides up front whether the re-upload
     * button is hidden.
     */
    public TestSubjectiveUploadFragment(@NotNull SubjectiveTestView testSubjectiveListener, @NotNull Boolean resultGenerated) {
        this.testSubjectiveListener = testSubjectiveListener;
        this.resultGenerated = resultGenerated;
    }



    /**
     * Gets null when no result is stored; the view-response listener is set only when a result
     * exists.
     */
    public void setView(TestSubjectiveResultModel testSubjectiveResultModel) {
        if (testSubjectiveResultModel == null) {
            binding.uploadLayout.setVisibility(0);
            binding.uploadedLayout.setVisibility(8);
        } else {
            binding.uploadedLayout.setVisibility(0);
            binding.uploadLayout.setVisibility(8);
            // The response link is read from the model captured by this call when the button is
            // pressed.
            binding.viewResponseButton.setOnClickListener(v -> {
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", testSubjectiveResultModel.getResponsePdfLink());
                intent.putExtra("title", testSubjectiveViewModel.getSelectedTestSubjective().getTitle());
                intent.putExtra("save_flag", "1");
                activity.startActivity(intent);
            });
        }
    }


    /**
     * Only PDF content that can be opened as a stream is offered; the chosen file arrives in
     * onActivityResult under PICK_PDF_CODE.
     */
    public void upload() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Answer Script"), PICK_PDF_CODE);
    }

    @Override
    public void uploadedSuccessfully(String link) {
        // The remark is read from the text field when the upload finishes, not when submit was
        // pressed.
        testSubjectiveViewModel.uploadTestSubjective(testSubjectiveListener, link, binding.remark.getText().toString());
    }
}
