/*
 * Collects a candidate's details for an offline test and posts them through a shared view model.
 * onViewCreated gets the activity-scoped TestSeriesViewModel, builds the district-to-tehsil map,
 * and fills seven spinners whose first entry is a placeholder. It then creates a fresh form model
 * carrying the offline test series id and wires the click and radio listeners. Spinner and date
 * choices are written into formModel as they happen, but the text fields are copied in only after
 * validateData passes. Proceed then runs postData, and on success postedSuccessfully hands the
 * same model to the listener, or to the host activity, through showPayment.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a_2;
import androidx.lifecycle.ViewModelProvider;

import app.callback.OfflineTestPostView;
import app.binding.OfflineTestFormBinding;
import app.databinding.pricing.CommonUtils;

import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.d_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Plays three callback roles at once: it listens to every spinner, receives the post result, and
 * receives the picked date. Its fields are set during view creation and start out null. Each read
 * goes through a null check that calls Intrinsics.throwUninitializedPropertyAccessException with
 * the field's name. So calling any form method before onCreateView and onViewCreated fails with
 * that exception and not with a plain NullPointerException. The throw null after each such call
 * only ends the branch.
 */
public final class OfflineTestFormFragment extends CustomFragment implements AdapterView.OnItemSelectedListener, OfflineTestPostView, DatePickerDialog.OnDateSetListener {
    /**
     * Target for showPayment after a successful post. It stays null when the no-argument
     * constructor is used, and postedSuccessfully then falls back to the host activity.
     */
    private OfflineTestPostView listener;
    /**
     * Set only in onCreateView. Every other method reads the views through it, so they all depend
     * on the view having been created first.
     */
    private OfflineTestFormBinding binding;
    /**
     * Created in onViewCreated after the spinners are built. Spinner, date and radio choices are
     * stored here as they happen. The five text fields are written only by setData, so they are
     * empty until validation succeeds.
     */
    private OfflineTestFormModel formModel;
    /**
     * The order of this list fixes the resource suffixes. The element at zero-based index i is
     * paired with the array named district_(i+1), and the same order is shown in the district
     * spinner after its placeholder.
     */
    private List<String> districtList;
    /**
     * Keyed by the exact district name from districtList. onItemSelected looks up the chosen
     * spinner text here, which works because the district spinner's items are the same strings.
     */
    private HashMap<String, List<String>> districtToTehsil;
    /**
     * Seven item lists, one per spinner, in this index order: 0 exam, 1 language 1, 2 language 2,
     * 3 exam center city, 4 district, 5 tehsil, 6 option. Each list starts with a placeholder, so
     * spinner position p greater than 0 is list element p.
     */
    private ArrayList<ArrayList<String>> listOfStrings;
    /**
     * Adapters kept at the same indices as listOfStrings. Slot 5 is replaced by setUpSpinner
     * whenever the district changes, while the other six slots are set once in initSpinners.
     */
    private ArrayList<ArrayAdapter<String>> listOfSpinnerAdapters;
    /**
     * Obtained with the activity as owner, so it is shared with anything else scoped to the same
     * activity. It supplies the offline test series id and carries out the post.
     */
    private TestSeriesViewModel viewModel;

    /**
     * The listener must not be null. checkNotNullParameter throws immediately otherwise, so a null
     * here fails at construction and not later at postedSuccessfully.
     */
    public OfflineTestFormFragment(OfflineTestPostView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Used when the system re-creates the screen; the listener is then the host activity.
     */
    public OfflineTestFormFragment() {
    }

    // The tehsils of the n-th district come from the string array resource "district_<n>".
    private final void initDistrict() {
        // The district names come from a string array resource. The array is copied and the copy
        // is wrapped as a list, so the list is not backed by the array that the resources
        // returned.
        String[] districtArray = getResources().getStringArray(2130903046);
        districtList = CollectionsKt.listOf(Arrays.copyOf(districtArray, districtArray.length));
        // A new map is built on every call, so re-running onViewCreated does not keep entries left
        // over from an earlier view.
        districtToTehsil = new HashMap<>();
        // Any exception in the loop, such as a missing district_<n> array, is swallowed and ends
        // the loop. Districts already handled keep their tehsil lists, and the later ones get no
        // map entry.
        try {
            List<String> districts = districtList;
            if (districts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("districtList");
                throw null;
            }
            int size = districts.size();
            int i = 0;
            // Runs once per district name, so a list of three names looks up district_1,
            // district_2 and district_3 in that order.
            while (i < size) {
                int i2 = i + 1;
                // i2 is the one-based number used in the resource name, and it also becomes the
                // next value of i. For i = 0 the name is district_1.
                String str = "district_" + i2;
                HashMap<String, List<String>> hashMap = districtToTehsil;
                if (hashMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("districtToTehsil");
                    throw null;
                }
                List<String> list = districtList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("districtList");
                    throw null;
                }
                // getIdentifier resolves the name at run time in the activity's package. When no
                // such array exists it returns 0, and getStringArray(0) then throws
                // Resources.NotFoundException, which is caught after the loop.
                String[] tehsilArray = getResources().getStringArray(getResources().getIdentifier(str, "array", requireActivity().getPackageName()));
                // The key is the zero-based districtList entry, so the first name is paired with
                // the array from district_1.
                hashMap.put(list.get(i), CollectionsKt.listOf(Arrays.copyOf(tehsilArray, tehsilArray.length)));
                i = i2;
            }
        } catch (Exception ignored) {
        }
    }

    private final void initSpinners() {
        // There must be exactly seven lists, matching the seven spinners and the fixed indices 0
        // to 6 used throughout.
        listOfStrings = CollectionsKt.arrayListOf(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // Seven null slots are needed because ArrayList.set only replaces an index that already
        // exists. Each slot is filled with an adapter further down.
        listOfSpinnerAdapters = CollectionsKt.arrayListOf(null, null, null, null, null, null, null);
        ArrayList<ArrayList<String>> arrayList = listOfStrings;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // Every placeholder goes in first so that it sits at position 0. onItemSelected treats
        // position 0 as no choice and stores an empty string.
        arrayList.get(0).add("Select Exam");
        ArrayList<ArrayList<String>> arrayList2 = listOfStrings;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList2.get(1).add("Select Language 1");
        ArrayList<ArrayList<String>> arrayList3 = listOfStrings;
        if (arrayList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList3.get(2).add("Select Language 2");
        ArrayList<ArrayList<String>> arrayList4 = listOfStrings;
        if (arrayList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList4.get(3).add("Select Exam Center City");
        ArrayList<ArrayList<String>> arrayList5 = listOfStrings;
        if (arrayList5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList5.get(4).add("Select District");
        ArrayList<ArrayList<String>> arrayList6 = listOfStrings;
        if (arrayList6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // The tehsil list gets only its placeholder here. Real tehsils are added by setUpSpinner
        // once a district is picked.
        arrayList6.get(5).add("Select Tehsil");
        ArrayList<ArrayList<String>> arrayList7 = listOfStrings;
        if (arrayList7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList7.get(6).add("Select Option");
        ArrayList<ArrayList<String>> arrayList8 = listOfStrings;
        if (arrayList8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // The exam names are appended after the placeholder, so exam resource element k appears at
        // spinner position k + 1.
        String[] examArray = getResources().getStringArray(2130903091);
        arrayList8.get(0).addAll(CollectionsKt.listOf(Arrays.copyOf(examArray, examArray.length)));
        ArrayList<ArrayList<String>> arrayList9 = listOfStrings;
        if (arrayList9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        String[] language1Array = getResources().getStringArray(2130903086);
        arrayList9.get(1).addAll(CollectionsKt.listOf(Arrays.copyOf(language1Array, language1Array.length)));
        ArrayList<ArrayList<String>> arrayList10 = listOfStrings;
        if (arrayList10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        String[] language2Array = getResources().getStringArray(2130903087);
        arrayList10.get(2).addAll(CollectionsKt.listOf(Arrays.copyOf(language2Array, language2Array.length)));
        ArrayList<ArrayList<String>> arrayList11 = listOfStrings;
        if (arrayList11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        String[] examCenterCityArray = getResources().getStringArray(2130903080);
        arrayList11.get(3).addAll(CollectionsKt.listOf(Arrays.copyOf(examCenterCityArray, examCenterCityArray.length)));
        ArrayList<ArrayList<String>> arrayList12 = listOfStrings;
        if (arrayList12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // This reads districtList, so initDistrict must run before this method or the
        // uninitialized-property exception is thrown.
        List<String> list = districtList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("districtList");
            throw null;
        }
        // The district spinner shows the names in districtList order after the placeholder, which
        // keeps its items equal to the keys of districtToTehsil.
        arrayList12.get(4).addAll(list);
        ArrayList<ArrayList<String>> arrayList13 = listOfStrings;
        if (arrayList13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        String[] optionArray = getResources().getStringArray(2130903092);
        arrayList13.get(6).addAll(CollectionsKt.listOf(Arrays.copyOf(optionArray, optionArray.length)));
        ArrayList<ArrayAdapter<String>> arrayList14 = listOfSpinnerAdapters;
        if (arrayList14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity = requireActivity();
        ArrayList<ArrayList<String>> arrayList15 = listOfStrings;
        if (arrayList15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // The adapter is built over the same ArrayList object stored in listOfStrings, so it shows
        // that list's contents and is not a separate copy.
        arrayList14.set(0, new ArrayAdapter<>(requireActivity, R.layout.spinner_dropdown_item, arrayList15.get(0)));
        ArrayList<ArrayAdapter<String>> arrayList16 = listOfSpinnerAdapters;
        if (arrayList16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity2 = requireActivity();
        ArrayList<ArrayList<String>> arrayList17 = listOfStrings;
        if (arrayList17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList16.set(1, new ArrayAdapter<>(requireActivity2, R.layout.spinner_dropdown_item, arrayList17.get(1)));
        ArrayList<ArrayAdapter<String>> arrayList18 = listOfSpinnerAdapters;
        if (arrayList18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity3 = requireActivity();
        ArrayList<ArrayList<String>> arrayList19 = listOfStrings;
        if (arrayList19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList18.set(2, new ArrayAdapter<>(requireActivity3, R.layout.spinner_dropdown_item, arrayList19.get(2)));
        ArrayList<ArrayAdapter<String>> arrayList20 = listOfSpinnerAdapters;
        if (arrayList20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity4 = requireActivity();
        ArrayList<ArrayList<String>> arrayList21 = listOfStrings;
        if (arrayList21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList20.set(3, new ArrayAdapter<>(requireActivity4, R.layout.spinner_dropdown_item, arrayList21.get(3)));
        ArrayList<ArrayAdapter<String>> arrayList22 = listOfSpinnerAdapters;
        if (arrayList22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity5 = requireActivity();
        ArrayList<ArrayList<String>> arrayList23 = listOfStrings;
        if (arrayList23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList22.set(4, new ArrayAdapter<>(requireActivity5, R.layout.spinner_dropdown_item, arrayList23.get(4)));
        ArrayList<ArrayAdapter<String>> arrayList24 = listOfSpinnerAdapters;
        if (arrayList24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity6 = requireActivity();
        ArrayList<ArrayList<String>> arrayList25 = listOfStrings;
        if (arrayList25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList24.set(5, new ArrayAdapter<>(requireActivity6, R.layout.spinner_dropdown_item, arrayList25.get(5)));
        ArrayList<ArrayAdapter<String>> arrayList26 = listOfSpinnerAdapters;
        if (arrayList26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity7 = requireActivity();
        ArrayList<ArrayList<String>> arrayList27 = listOfStrings;
        if (arrayList27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList26.set(6, new ArrayAdapter<>(requireActivity7, R.layout.spinner_dropdown_item, arrayList27.get(6)));
        ArrayList<ArrayAdapter<String>> arrayList28 = listOfSpinnerAdapters;
        if (arrayList28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        // This loop sets the dropdown layout on all seven adapters. checkNotNull would throw if
        // any slot were still null, so all seven set calls above must run first.
        Iterator<ArrayAdapter<String>> it = arrayList28.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            ArrayAdapter<String> next = it.next();
            Intrinsics.checkNotNull(next);
            next.setDropDownViewResource(R.layout.spinner_dropdown_item);
        }
        OfflineTestFormBinding offlineTestFormBinding = binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<ArrayAdapter<String>> arrayList29 = listOfSpinnerAdapters;
        if (arrayList29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        // Each spinner gets the adapter with its own index, and these pairings must match the
        // index order used in onItemSelected and validateData.
        offlineTestFormBinding.examSpinner.setAdapter((SpinnerAdapter) arrayList29.get(0));
        OfflineTestFormBinding offlineTestFormBinding2 = binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<ArrayAdapter<String>> arrayList30 = listOfSpinnerAdapters;
        if (arrayList30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        offlineTestFormBinding2.language1Spinner.setAdapter((SpinnerAdapter) arrayList30.get(1));
        OfflineTestFormBinding offlineTestFormBinding3 = binding;
        if (offlineTestFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<ArrayAdapter<String>> arrayList31 = listOfSpinnerAdapters;
        if (arrayList31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        offlineTestFormBinding3.language2Spinner.setAdapter((SpinnerAdapter) arrayList31.get(2));
        OfflineTestFormBinding offlineTestFormBinding4 = binding;
        if (offlineTestFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<ArrayAdapter<String>> arrayList32 = listOfSpinnerAdapters;
        if (arrayList32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        offlineTestFormBinding4.examCenterCitySpinner.setAdapter((SpinnerAdapter) arrayList32.get(3));
        OfflineTestFormBinding offlineTestFormBinding5 = binding;
        if (offlineTestFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<ArrayAdapter<String>> arrayList33 = listOfSpinnerAdapters;
        if (arrayList33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        offlineTestFormBinding5.districtSpinner.setAdapter((SpinnerAdapter) arrayList33.get(4));
        OfflineTestFormBinding offlineTestFormBinding6 = binding;
        if (offlineTestFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<ArrayAdapter<String>> arrayList34 = listOfSpinnerAdapters;
        if (arrayList34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        offlineTestFormBinding6.tehsilSpinner.setAdapter((SpinnerAdapter) arrayList34.get(5));
        OfflineTestFormBinding offlineTestFormBinding7 = binding;
        if (offlineTestFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<ArrayAdapter<String>> arrayList35 = listOfSpinnerAdapters;
        if (arrayList35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        offlineTestFormBinding7.optionSpinner.setAdapter((SpinnerAdapter) arrayList35.get(6));
        OfflineTestFormBinding offlineTestFormBinding8 = binding;
        if (offlineTestFormBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All seven spinners share this fragment as their listener. onItemSelected tells them
        // apart by comparing the parent view's id with each spinner's id.
        offlineTestFormBinding8.examSpinner.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding9 = binding;
        if (offlineTestFormBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding9.language1Spinner.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding10 = binding;
        if (offlineTestFormBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding10.language2Spinner.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding11 = binding;
        if (offlineTestFormBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding11.examCenterCitySpinner.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding12 = binding;
        if (offlineTestFormBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding12.districtSpinner.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding13 = binding;
        if (offlineTestFormBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding13.tehsilSpinner.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding14 = binding;
        if (offlineTestFormBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding14.optionSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Validation comes first, and on success validateData also calls setData. So by the time
     * postData runs, the model holds the trimmed text fields as well as the spinner choices.
     */
    private static void onProceedClicked(OfflineTestFormFragment offlineTestFormFragment, View view) {
        if (offlineTestFormFragment.validateData()) {
            offlineTestFormFragment.postData();
        }
    }

    /**
     * Tapping the date-of-birth field opens a date picker. The picked value comes back through
     * onDateSet.
     */
    private static void onDobClicked(OfflineTestFormFragment offlineTestFormFragment, View view) {
        offlineTestFormFragment.selectDate();
    }

    /**
     * Sends the whole formModel to the view model and passes this fragment as the
     * OfflineTestPostView for the outcome. Both fields must already be set.
     */
    private final void postData() {
        TestSeriesViewModel testSeriesViewModel = viewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        OfflineTestFormModel offlineTestFormModel = formModel;
        if (offlineTestFormModel != null) {
            testSeriesViewModel.postOfflineTestData(offlineTestFormModel, this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
    }

    private final void selectDate() {
        // Uses the device's default time zone, so the picker opens on the current local date.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // In Calendar, field 1 is YEAR, field 2 is MONTH, which is zero-based, and field 5 is
        // DAY_OF_MONTH. The picker takes the month in the same zero-based form.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), this, calendar.get(1), calendar.get(2), calendar.get(5));
        // Because the dialog cannot be cancelled, back presses and outside taps do not dismiss it,
        // and the user has to use its own buttons.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Copies the trimmed text of name, mobile, email, care-of and address into the model. Date of
     * birth is stored by onDateSet and the spinner fields by onItemSelected, so they are not
     * copied here. The confirm-mobile text is used only for validation and is never stored.
     */
    private final void setData() {
        OfflineTestFormModel offlineTestFormModel = formModel;
        if (offlineTestFormModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        OfflineTestFormBinding offlineTestFormBinding = binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // StringsKt.trim returns a CharSequence, hence the toString call. For example, "  abc "
        // becomes "abc".
        offlineTestFormModel.setFullName(StringsKt.trim(offlineTestFormBinding.fullNameEditText.getText().toString()).toString());
        OfflineTestFormModel offlineTestFormModel2 = formModel;
        if (offlineTestFormModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        OfflineTestFormBinding offlineTestFormBinding2 = binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormModel2.setMobile(StringsKt.trim(offlineTestFormBinding2.mobileEditText.getText().toString()).toString());
        OfflineTestFormModel offlineTestFormModel3 = formModel;
        if (offlineTestFormModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        OfflineTestFormBinding offlineTestFormBinding3 = binding;
        if (offlineTestFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormModel3.setEmail(StringsKt.trim(offlineTestFormBinding3.emailEditText.getText().toString()).toString());
        OfflineTestFormModel offlineTestFormModel4 = formModel;
        if (offlineTestFormModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        OfflineTestFormBinding offlineTestFormBinding4 = binding;
        if (offlineTestFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormModel4.setCareOf(StringsKt.trim(offlineTestFormBinding4.careOfEditText.getText().toString()).toString());
        OfflineTestFormModel offlineTestFormModel5 = formModel;
        if (offlineTestFormModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        OfflineTestFormBinding offlineTestFormBinding5 = binding;
        if (offlineTestFormBinding5 != null) {
            offlineTestFormModel5.setAddress(StringsKt.trim(offlineTestFormBinding5.addressEditText.getText().toString()).toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Rebuilds the tehsil spinner for a new district. It refills the same list object in slot 5,
     * then builds and attaches a new adapter. An empty argument leaves only the placeholder.
     */
    private final void setUpSpinner(List<String> tehsils) {
        ArrayList<ArrayList<String>> arrayList = listOfStrings;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // The list is cleared and the placeholder added again, so the placeholder stays at index 0
        // and the position-0 rule in onItemSelected still holds.
        arrayList.get(5).clear();
        ArrayList<ArrayList<String>> arrayList2 = listOfStrings;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList2.get(5).add("Select Tehsil");
        // The district's tehsils are added only when AppUtils.isListEmpty says the list is not
        // empty. With no tehsils the spinner offers just the placeholder.
        if (!AppUtils.isListEmpty(tehsils)) {
            ArrayList<ArrayList<String>> arrayList3 = listOfStrings;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
                throw null;
            }
            arrayList3.get(5).addAll(tehsils);
        }
        ArrayList<ArrayAdapter<String>> arrayList4 = listOfSpinnerAdapters;
        if (arrayList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity = requireActivity();
        ArrayList<ArrayList<String>> arrayList5 = listOfStrings;
        if (arrayList5 != null) {
            // The new adapter uses the same item and dropdown layout as the ones made in
            // initSpinners, so the tehsil spinner looks the same after a rebuild.
            ArrayAdapter<String> tehsilAdapter = new ArrayAdapter<>(requireActivity, R.layout.spinner_dropdown_item, arrayList5.get(5));
            tehsilAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            // The slot is replaced so that listOfSpinnerAdapters keeps pointing at the adapter the
            // tehsil spinner actually uses.
            arrayList4.set(5, tehsilAdapter);
            binding.tehsilSpinner.setAdapter(tehsilAdapter);
            // Clears any tehsil chosen under the previous district, so a stale value cannot be
            // posted with the new district.
            formModel.setTehsil("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
    }

    /**
     * Runs the checks in a fixed order, and the first failure shows a short toast and returns
     * false, so only one message appears per tap. Text fields are read from the views, while
     * spinner, enrolled and option values are read from the model. setData runs only after every
     * check passes.
     */
    private final boolean validateData() {
        OfflineTestFormBinding offlineTestFormBinding = binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Toast duration 0 is Toast.LENGTH_SHORT. Each check trims the field text before testing
        // it, in the same way setData does.
        if (!CommonUtils.isNotBlank(StringsKt.trim(offlineTestFormBinding.fullNameEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            Toast.makeText(requireActivity, "Invalid Name", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding2 = binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The mobile number is checked on its own first. After that the confirm field is checked,
        // and finally the two are compared.
        if (!CommonUtils.isPhoneNumber(StringsKt.trim(offlineTestFormBinding2.mobileEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
            Toast.makeText(requireActivity2, "Invalid Mobile Number", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding3 = binding;
        if (offlineTestFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The confirm field must pass the same phone-number check as the mobile field before the
        // two are compared.
        if (!CommonUtils.isPhoneNumber(StringsKt.trim(offlineTestFormBinding3.confirmMobileEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity3 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
            Toast.makeText(requireActivity3, "Mobile number doesn't match", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding4 = binding;
        if (offlineTestFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Intrinsics.areEqual is an equals call that tolerates null. It compares the value a_2.h
        // gives for the mobile field with the trimmed confirm text, and any difference stops
        // submission.
        if (!Intrinsics.areEqual(a_2.h(offlineTestFormBinding4.mobileEditText), StringsKt.trim(offlineTestFormBinding4.confirmMobileEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity4 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
            Toast.makeText(requireActivity4, "Mobile number doesn't match", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding5 = binding;
        if (offlineTestFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The email check uses CommonUtils.isNotBlankAndValid, while most of the later text checks
        // use CommonUtils.hasText.
        if (!CommonUtils.isNotBlankAndValid(StringsKt.trim(offlineTestFormBinding5.emailEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity5 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
            Toast.makeText(requireActivity5, "Invalid Email", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding6 = binding;
        if (offlineTestFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (!CommonUtils.hasText(StringsKt.trim(offlineTestFormBinding6.careOfEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity6 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
            Toast.makeText(requireActivity6, "Invalid CareOf", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding7 = binding;
        if (offlineTestFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Date of birth is checked through its text field, which onDateSet fills with the same
        // string it stores in the model.
        if (!CommonUtils.hasText(StringsKt.trim(offlineTestFormBinding7.dobEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity7 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity(...)");
            Toast.makeText(requireActivity7, "Invalid Date of Birth", 0).show();
            return false;
        }
        OfflineTestFormModel offlineTestFormModel = formModel;
        if (offlineTestFormModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        // The exam, the languages and the center city are checked from the model. A spinner left
        // on its placeholder stores an empty string here, so these checks look at the stored
        // choice rather than the spinner view.
        if (!CommonUtils.hasText(offlineTestFormModel.getSelectedExam())) {
            FragmentActivity requireActivity8 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity(...)");
            Toast.makeText(requireActivity8, "Invalid Exam", 0).show();
            return false;
        }
        OfflineTestFormModel offlineTestFormModel2 = formModel;
        if (offlineTestFormModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        if (!CommonUtils.hasText(offlineTestFormModel2.getLanguage1())) {
            FragmentActivity requireActivity9 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity9, "requireActivity(...)");
            Toast.makeText(requireActivity9, "Invalid Language 1", 0).show();
            return false;
        }
        OfflineTestFormModel offlineTestFormModel3 = formModel;
        if (offlineTestFormModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        if (!CommonUtils.hasText(offlineTestFormModel3.getLanguage2())) {
            FragmentActivity requireActivity10 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity(...)");
            Toast.makeText(requireActivity10, "Invalid Language 2", 0).show();
            return false;
        }
        OfflineTestFormModel offlineTestFormModel4 = formModel;
        if (offlineTestFormModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        if (!CommonUtils.hasText(offlineTestFormModel4.getExamCenterCity())) {
            FragmentActivity requireActivity11 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity11, "requireActivity(...)");
            Toast.makeText(requireActivity11, "Invalid Exam Center City", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding8 = binding;
        if (offlineTestFormBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (!CommonUtils.hasText(StringsKt.trim(offlineTestFormBinding8.addressEditText.getText().toString()).toString())) {
            FragmentActivity requireActivity12 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity12, "requireActivity(...)");
            Toast.makeText(requireActivity12, "Invalid Address", 0).show();
            return false;
        }
        OfflineTestFormModel offlineTestFormModel5 = formModel;
        if (offlineTestFormModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        if (!CommonUtils.hasText(offlineTestFormModel5.getDistrict())) {
            FragmentActivity requireActivity13 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity13, "requireActivity(...)");
            Toast.makeText(requireActivity13, "Invalid District", 0).show();
            return false;
        }
        OfflineTestFormBinding offlineTestFormBinding9 = binding;
        if (offlineTestFormBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 0 is View.VISIBLE. The tehsil is required only while its layout is shown, and
        // a hidden tehsil section skips this check.
        if (offlineTestFormBinding9.tehsilLayout.getVisibility() == 0) {
            OfflineTestFormModel offlineTestFormModel6 = formModel;
            if (offlineTestFormModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
            if (!CommonUtils.hasText(offlineTestFormModel6.getTehsil())) {
                FragmentActivity requireActivity14 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity14, "requireActivity(...)");
                Toast.makeText(requireActivity14, "Invalid Tehsil", 0).show();
                return false;
            }
        }
        OfflineTestFormBinding offlineTestFormBinding10 = binding;
        if (offlineTestFormBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The enrolled answer is required only while its layout is visible. It is set by
        // onEnrolledChanged and stays unset until a radio button is checked.
        if (offlineTestFormBinding10.enrolledLayout.getVisibility() == 0) {
            OfflineTestFormModel offlineTestFormModel7 = formModel;
            if (offlineTestFormModel7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
            if (!CommonUtils.hasText(offlineTestFormModel7.getEnrolled())) {
                FragmentActivity requireActivity15 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity15, "requireActivity(...)");
                Toast.makeText(requireActivity15, "Enrolled Data is missing", 0).show();
                return false;
            }
        }
        OfflineTestFormModel offlineTestFormModel8 = formModel;
        if (offlineTestFormModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        // The option check is the last one. Reaching the lines below means every earlier check
        // passed.
        if (!CommonUtils.hasText(offlineTestFormModel8.getSelectedOption())) {
            FragmentActivity requireActivity16 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity16, "requireActivity(...)");
            Toast.makeText(requireActivity16, "Invalid Option", 0).show();
            return false;
        }
        // The text fields are copied into the model only here, after validation. Earlier failed
        // attempts leave the model's text fields untouched.
        setData();
        return true;
    }

    /**
     * Returns the listener passed to the constructor, or null for an instance created with the
     * no-argument constructor.
     */
    public final OfflineTestPostView getListener() {
        return listener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without a parent and is not attached, and the returned root
        // becomes the fragment's view.
        View inflate = layoutInflater.inflate(2131558965, null, false);
        // i holds the id currently being looked up, so the exception at the end can name the first
        // view that was missing.
        int i = 2131361887;
        // Each lookup result is checked for null before the next one runs. The binding is built
        // only when all twenty views are found.
        EditText editText = (EditText) d_2.g(2131361887, inflate);
        if (editText != null) {
            i = 2131362143;
            EditText editText2 = (EditText) d_2.g(2131362143, inflate);
            if (editText2 != null) {
                i = 2131362272;
                EditText editText3 = (EditText) d_2.g(2131362272, inflate);
                if (editText3 != null) {
                    i = 2131362475;
                    Spinner spinner = (Spinner) d_2.g(2131362475, inflate);
                    if (spinner != null) {
                        i = 2131362481;
                        EditText editText4 = (EditText) d_2.g(2131362481, inflate);
                        if (editText4 != null) {
                            i = 2131362550;
                            EditText editText5 = (EditText) d_2.g(2131362550, inflate);
                            if (editText5 != null) {
                                i = 2131362567;
                                LinearLayout linearLayout = (LinearLayout) d_2.g(2131362567, inflate);
                                if (linearLayout != null) {
                                    i = 2131362582;
                                    Spinner spinner2 = (Spinner) d_2.g(2131362582, inflate);
                                    if (spinner2 != null) {
                                        i = 2131362808;
                                        EditText editText6 = (EditText) d_2.g(2131362808, inflate);
                                        if (editText6 != null) {
                                            i = 2131363057;
                                            Spinner spinner3 = (Spinner) d_2.g(2131363057, inflate);
                                            if (spinner3 != null) {
                                                i = 2131363058;
                                                Spinner spinner4 = (Spinner) d_2.g(2131363058, inflate);
                                                if (spinner4 != null) {
                                                    i = 2131363288;
                                                    EditText editText7 = (EditText) d_2.g(2131363288, inflate);
                                                    if (editText7 != null) {
                                                        i = 2131363703;
                                                        Button button = (Button) d_2.g(2131363703, inflate);
                                                        if (button != null) {
                                                            i = 2131363786;
                                                            RadioGroup radioGroup = (RadioGroup) d_2.g(2131363786, inflate);
                                                            if (radioGroup != null) {
                                                                i = 2131363787;
                                                                RadioButton radioButton = (RadioButton) d_2.g(2131363787, inflate);
                                                                if (radioButton != null) {
                                                                    i = 2131363788;
                                                                    RadioButton radioButton2 = (RadioButton) d_2.g(2131363788, inflate);
                                                                    if (radioButton2 != null) {
                                                                        i = 2131364047;
                                                                        Spinner spinner5 = (Spinner) d_2.g(2131364047, inflate);
                                                                        if (spinner5 != null) {
                                                                            i = 2131364049;
                                                                            Spinner spinner6 = (Spinner) d_2.g(2131364049, inflate);
                                                                            if (spinner6 != null) {
                                                                                i = 2131364322;
                                                                                Spinner spinner7 = (Spinner) d_2.g(2131364322, inflate);
                                                                                if (spinner7 != null) {
                                                                                    i = 2131364323;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) d_2.g(2131364323, inflate);
                                                                                    if (linearLayout2 != null) {
                                                                                        // The inflated root must be a RelativeLayout,
                                                                                        // otherwise this cast throws ClassCastException.
                                                                                        RelativeLayout root = (RelativeLayout) inflate;
                                                                                        // The constructor arguments follow the order of the
                                                                                        // lookups above. binding is assigned here and
                                                                                        // nowhere else.
                                                                                        binding = new OfflineTestFormBinding(
                                                                                                root, editText, editText2, editText3,
                                                                                                spinner, editText4, editText5, linearLayout,
                                                                                                spinner2, editText6, spinner3, spinner4,
                                                                                                editText7, button, radioGroup, radioButton,
                                                                                                radioButton2, spinner5, spinner6, spinner7,
                                                                                                linearLayout2
                                                                                        );
                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                        return root;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message carries the resource name of
        // that id, taken from i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Formats the picked date as day-month-year with no zero padding and with the month turned
     * from zero-based into one-based. For example, dayOfMonth 5 with month 0 gives "5-1-" followed
     * by the year digits.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String str = String.valueOf(year);
        String str2 = String.valueOf(month + 1);
        String str3 = String.valueOf(dayOfMonth) + "-" + str2 + "-" + str;
        OfflineTestFormBinding offlineTestFormBinding = binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same string is shown in the field and stored in the model, so the text that
        // validateData checks matches the stored value.
        offlineTestFormBinding.dobEditText.setText(str3);
        OfflineTestFormModel offlineTestFormModel = formModel;
        if (offlineTestFormModel != null) {
            offlineTestFormModel.setDob(str3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
    }

    /**
     * Stores each spinner's choice in the model as soon as it is made. Position 0 is the
     * placeholder and stores an empty string, and any other position stores the selected item's
     * text. A district choice also rebuilds the tehsil spinner, and an id that matches none of the
     * spinners is ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long j) {
        // checkNotNull throws if the callback arrives with a null parent, since the spinner is
        // identified only by that parent's id.
        Intrinsics.checkNotNull(parent);
        int id = parent.getId();
        OfflineTestFormBinding offlineTestFormBinding = binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Exam spinner branch: both cases return, so none of the later id comparisons run.
        if (id == offlineTestFormBinding.examSpinner.getId()) {
            if (position == 0) {
                OfflineTestFormModel offlineTestFormModel = formModel;
                if (offlineTestFormModel != null) {
                    offlineTestFormModel.setSelectedExam("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("formModel");
                    throw null;
                }
            }
            OfflineTestFormModel offlineTestFormModel2 = formModel;
            if (offlineTestFormModel2 != null) {
                offlineTestFormModel2.setSelectedExam(parent.getSelectedItem().toString());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
        }
        OfflineTestFormBinding offlineTestFormBinding2 = binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (id == offlineTestFormBinding2.language1Spinner.getId()) {
            if (position == 0) {
                OfflineTestFormModel offlineTestFormModel3 = formModel;
                if (offlineTestFormModel3 != null) {
                    offlineTestFormModel3.setLanguage1("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("formModel");
                    throw null;
                }
            }
            OfflineTestFormModel offlineTestFormModel4 = formModel;
            if (offlineTestFormModel4 != null) {
                offlineTestFormModel4.setLanguage1(parent.getSelectedItem().toString());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
        }
        OfflineTestFormBinding offlineTestFormBinding3 = binding;
        if (offlineTestFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (id == offlineTestFormBinding3.language2Spinner.getId()) {
            if (position == 0) {
                OfflineTestFormModel offlineTestFormModel5 = formModel;
                if (offlineTestFormModel5 != null) {
                    offlineTestFormModel5.setLanguage2("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("formModel");
                    throw null;
                }
            }
            OfflineTestFormModel offlineTestFormModel6 = formModel;
            if (offlineTestFormModel6 != null) {
                offlineTestFormModel6.setLanguage2(parent.getSelectedItem().toString());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
        }
        OfflineTestFormBinding offlineTestFormBinding4 = binding;
        if (offlineTestFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (id == offlineTestFormBinding4.examCenterCitySpinner.getId()) {
            if (position == 0) {
                OfflineTestFormModel offlineTestFormModel7 = formModel;
                if (offlineTestFormModel7 != null) {
                    offlineTestFormModel7.setExamCenterCity("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("formModel");
                    throw null;
                }
            }
            OfflineTestFormModel offlineTestFormModel8 = formModel;
            if (offlineTestFormModel8 != null) {
                offlineTestFormModel8.setExamCenterCity(parent.getSelectedItem().toString());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
        }
        OfflineTestFormBinding offlineTestFormBinding5 = binding;
        if (offlineTestFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The checks are nested in reverse here. This block handles the tehsil and option
        // spinners, and the district spinner, when matched, falls through to the code after the
        // block.
        if (id != offlineTestFormBinding5.districtSpinner.getId()) {
            OfflineTestFormBinding offlineTestFormBinding6 = binding;
            if (offlineTestFormBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (id != offlineTestFormBinding6.tehsilSpinner.getId()) {
                OfflineTestFormBinding offlineTestFormBinding7 = binding;
                if (offlineTestFormBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The option spinner follows the same placeholder rule as the others and stores
                // its choice with setSelectedOption.
                if (id == offlineTestFormBinding7.optionSpinner.getId()) {
                    if (position == 0) {
                        OfflineTestFormModel offlineTestFormModel9 = formModel;
                        if (offlineTestFormModel9 != null) {
                            offlineTestFormModel9.setSelectedOption("");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("formModel");
                            throw null;
                        }
                    }
                    OfflineTestFormModel offlineTestFormModel10 = formModel;
                    if (offlineTestFormModel10 != null) {
                        offlineTestFormModel10.setSelectedOption(parent.getSelectedItem().toString());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                        throw null;
                    }
                }
                // An id that matches none of the seven spinners changes nothing.
                return;
            }
            // Tehsil branch. Only the model field changes here, because the tehsil list itself is
            // rebuilt by the district branch.
            if (position == 0) {
                OfflineTestFormModel offlineTestFormModel11 = formModel;
                if (offlineTestFormModel11 != null) {
                    offlineTestFormModel11.setTehsil("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("formModel");
                    throw null;
                }
            }
            OfflineTestFormModel offlineTestFormModel12 = formModel;
            if (offlineTestFormModel12 != null) {
                offlineTestFormModel12.setTehsil(parent.getSelectedItem().toString());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
        }
        // Choosing the district placeholder clears the district and shrinks the tehsil spinner to
        // its placeholder, and setUpSpinner then also clears the tehsil.
        if (position == 0) {
            OfflineTestFormModel offlineTestFormModel13 = formModel;
            if (offlineTestFormModel13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
            offlineTestFormModel13.setDistrict("");
            setUpSpinner(CollectionsKt.emptyList());
            return;
        }
        OfflineTestFormModel offlineTestFormModel14 = formModel;
        if (offlineTestFormModel14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        // The district is stored first because the lookup below reads it back from the model.
        offlineTestFormModel14.setDistrict(parent.getSelectedItem().toString());
        HashMap<String, List<String>> hashMap = districtToTehsil;
        if (hashMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("districtToTehsil");
            throw null;
        }
        OfflineTestFormModel offlineTestFormModel15 = formModel;
        if (offlineTestFormModel15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
        // Exact string lookup. The district spinner's item text equals the map key, because both
        // come from districtList.
        List<String> list = hashMap.get(offlineTestFormModel15.getDistrict());
        // checkNotNull throws when the district has no map entry, which happens for districts
        // after the point where initDistrict's loop stopped.
        Intrinsics.checkNotNull(list);
        setUpSpinner(list);
    }

    /**
     * Nothing is done here, so the model keeps whatever value was stored last.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The order matters. The view model comes first, then initDistrict, which fills districtList,
     * then initSpinners, which reads it, and then the form model that the listeners write into.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // ViewModelProvider is given the activity as owner, so this fragment gets the activity's
        // TestSeriesViewModel instance and not one of its own.
        this.viewModel = new ViewModelProvider(activity).get(TestSeriesViewModel.class);
        initDistrict();
        initSpinners();
        // A new model is created for each view, so values from an earlier view are not carried
        // into this one.
        OfflineTestFormModel offlineTestFormModel = new OfflineTestFormModel();
        formModel = offlineTestFormModel;
        TestSeriesViewModel testSeriesViewModel = viewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The test series id is copied from the view model's offline test series. That series must
        // already be set, because getId is called on it directly.
        offlineTestFormModel.setTestSeriesID(testSeriesViewModel.getOfflineTestSeries().getId());
        OfflineTestFormBinding offlineTestFormBinding = binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These lambdas call the static helpers with this fragment, so the helpers reach the
        // fragment's private methods and fields.
        offlineTestFormBinding.proceedButton.setOnClickListener(v -> onProceedClicked(this, v));
        OfflineTestFormBinding offlineTestFormBinding2 = binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding2.dobEditText.setOnClickListener(v -> onDobClicked(this, v));
        OfflineTestFormBinding offlineTestFormBinding3 = binding;
        if (offlineTestFormBinding3 != null) {
            // Radio button changes go to onEnrolledChanged, which stores the enrolled answer
            // checked by validateData.
            offlineTestFormBinding3.enrolledRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> onEnrolledChanged(this, radioGroup, i));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Maps the checked radio id to "Yes" or "No" in the model. Any other id, including -1 when
     * RadioGroup reports that the checks were cleared, leaves the stored answer as it was.
     */
    private static void onEnrolledChanged(OfflineTestFormFragment offlineTestFormFragment, RadioGroup radioGroup, int i) {
        OfflineTestFormBinding offlineTestFormBinding = offlineTestFormFragment.binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Compares against the yes button's id. The no button is tested separately below, and
        // because the ids differ at most one of the two setters runs.
        if (i == offlineTestFormBinding.yesRadioButton.getId()) {
            OfflineTestFormModel offlineTestFormModel = offlineTestFormFragment.formModel;
            if (offlineTestFormModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
            offlineTestFormModel.setEnrolled("Yes");
        }
        OfflineTestFormBinding offlineTestFormBinding2 = offlineTestFormFragment.binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (i == offlineTestFormBinding2.noRadioButton.getId()) {
            OfflineTestFormModel offlineTestFormModel2 = offlineTestFormFragment.formModel;
            if (offlineTestFormModel2 != null) {
                offlineTestFormModel2.setEnrolled("No");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
        }
    }

    /**
     * Shows a success toast and then passes the submitted model on so that payment can be shown.
     */
    @Override
    public void postedSuccessfully() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        Toast.makeText(requireActivity, "Posted Successfully!", 0).show();
        // Uses the constructor's listener when there is one. Otherwise the host activity is cast,
        // so with the no-argument constructor the host must implement OfflineTestPostView or this
        // line throws ClassCastException.
        OfflineTestPostView offlineTestPostView = listener != null ? listener : (OfflineTestPostView) requireActivity;
        OfflineTestFormModel offlineTestFormModel = formModel;
        if (offlineTestFormModel != null) {
            // Passes the same formModel that was posted, including its test series id and every
            // validated field.
            offlineTestPostView.showPayment(offlineTestFormModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("formModel");
            throw null;
        }
    }

    /**
     * Required by OfflineTestPostView. This fragment does nothing with the model here beyond
     * checking that it is not null.
     */
    @Override
    public void showPayment(OfflineTestFormModel formModel) {
        Intrinsics.checkNotNullParameter(formModel, "formModel");
    }
}
