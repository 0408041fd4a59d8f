/*
 * Collects a request form with exam, subject, topic and comment for the course in the arguments,
 * and posts it through a view model. onCreateView builds the binding only after checking each
 * required view, and throws with the missing view's resource name otherwise. The submit click
 * validates the fields in order and posts them with the logged-in user's id. On success the
 * server's message is shown, the inputs are cleared and the back stack is popped.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.RequestFormBinding;
import app.callback.PostedView;

import com.tornevo.core.R;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.RequestFormViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestFormFragment extends CustomFragment implements PostedView {
    public static final String TAG = "RequestFormFragment";
    private RequestFormBinding binding;
    private String courseID;
    private LoginManager loginManager;
    private RequestFormViewModel viewModel;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without attaching; the root must be a ScrollView because it is cast when the
        // binding is built.
        View view = layoutInflater.inflate(R.layout.request_form, viewGroup, false);
        // i tracks the id being checked, so the exception at the end names the first view that
        // came back null.
        int i = R.id.bookImage;
        ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(R.id.bookImage, view);
        if (imageView != null) {
            i = R.id.ivProfileImage;
            // The profile image and textcover views are only checked for presence; they are not
            // passed to the binding.
            if (((CircleImageView) com.bumptech.glide.d_2.g(R.id.ivProfileImage, view)) != null) {
                i = R.id.materialTextInputFrontRecord;
                EditText editText = (EditText) com.bumptech.glide.d_2.g(R.id.materialTextInputFrontRecord, view);
                if (editText != null) {
                    i = R.id.materialTextInputRecord;
                    EditText editText2 = (EditText) com.bumptech.glide.d_2.g(R.id.materialTextInputRecord, view);
                    if (editText2 != null) {
                        i = R.id.materialTextInputTopicRecord;
                        EditText editText3 = (EditText) com.bumptech.glide.d_2.g(R.id.materialTextInputTopicRecord, view);
                        if (editText3 != null) {
                            i = R.id.replyTextRecord;
                            EditText editText4 = (EditText) com.bumptech.glide.d_2.g(R.id.replyTextRecord, view);
                            if (editText4 != null) {
                                i = R.id.requestFormContainer;
                                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.g(R.id.requestFormContainer, view);
                                if (linearLayout != null) {
                                    i = R.id.textcover;
                                    if (((LinearLayout) com.bumptech.glide.d_2.g(R.id.textcover, view)) != null) {
                                        binding = new RequestFormBinding((ScrollView) view, imageView, editText, editText2, editText3, editText4, linearLayout);
                                        return view;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above failed. For example, if replyTextRecord is absent, the
        // message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Arguments must be set or this throws; a missing "courseid" leaves courseID null, and it
        // is posted that way.
        courseID = getArguments().getString("courseid");
        loginManager = new LoginManager(getContext());
        viewModel = new ViewModelProvider(this).get(RequestFormViewModel.class);

        binding.submitLayout.setOnClickListener(validate -> validateInputs());
    }

    private void validateInputs() {
        // Fields are checked in the order exam, subject, topic, comment. A field fails when the
        // first call on it returns true or the second returns 0, and only the first failing field
        // is reported.
        if (androidx.fragment.app.a_2.B(binding.examInput) || androidx.fragment.app.a_2.b(binding.examInput) == 0) {
            setToast("Exam Field is Missing");
        } else if (androidx.fragment.app.a_2.B(binding.subjectInput) || androidx.fragment.app.a_2.b(binding.subjectInput) == 0) {
            setToast("Subject Field is Missing");
        } else if (androidx.fragment.app.a_2.B(binding.topicInput) || androidx.fragment.app.a_2.b(binding.topicInput) == 0) {
            setToast("Topic Field is Missing");
        } else if (androidx.fragment.app.a_2.B(binding.commentInput) || androidx.fragment.app.a_2.b(binding.commentInput) == 0) {
            setToast("Comment Field is Missing");
        } else {
            AppUtils.hideKeyboard(getActivity());
            // The keyboard is hidden before posting. The model receives courseID, exam, comment,
            // subject, topic, then the user id, so comment comes before subject in this call.
            viewModel.postRequest(this, new RequestFormPostModel(courseID, binding.examInput.getText().toString(), binding.commentInput.getText().toString(), binding.subjectInput.getText().toString(), binding.topicInput.getText().toString(), loginManager.getUserId()));
        }
    }

    @Override
    public void postedSuccessfully(String message) {
        // The inputs are cleared before the back stack is popped.
        setToast(message);
        clearFields();
        getFragmentManager().popBackStack();
    }

    private void clearFields() {
        binding.examInput.getText().clear();
        binding.topicInput.getText().clear();
        binding.subjectInput.getText().clear();
        binding.commentInput.getText().clear();
    }

    private void setToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
