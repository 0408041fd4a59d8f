/*
 * Shows and manages the PDF downloads held in one Fetch group, backed by the view model's
 * "PDF_DOWNLOAD_LIST". onCreateView builds the binding, then onViewCreated wires the adapter,
 * switch and search box before enqueueDownloads turns the view model's pending PDF model, if any,
 * into a Fetch request. onResume reloads the group's downloads into the adapter and attaches the
 * listener that onPause removes, so the same listener object stays registered only while the
 * fragment is resumed. Removing, pausing, resuming and retrying act on Fetch by download id, while
 * setLayout and setNoDownloadSearchLayout switch between the list and the empty view.
 */
package com.tornevo.core.fragment;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Request;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.adapter.DownloadFileAdapter;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.utils.CryptoUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import databinding.FragmentNewDownloadPdfBinding;

import app.callback.DownloadActionsView;
import app.callback.DownloadSearchView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class NewDownloadPdfFragment extends CustomFragment implements DownloadActionsView, DownloadSearchView {

    /**
     * Self-reference set in onViewCreated before setUpViews reads it; it is passed to the adapter
     * as both its action and search callback, so it must be non-null by then.
     */
    private NewDownloadPdfFragment newDownloadPdfFragment;

    private FragmentNewDownloadPdfBinding binding;
    private DownloadFileAdapter fileAdapter;
    private Activity mainActivity;

    private LoginManager loginManager;
    private NewDownloadViewModel newDownloadViewModel;
    private Fetch fetch;

    private static final long UNKNOWN_REMAINING_TIME = -1L;
    private static final long UNKNOWN_DOWNLOADED_BYTES_PER_SECOND = 0L;

    // Fetch group that holds all PDF downloads
    private static final int GROUP_PDF_ID = 1590154417;

    private String courseid;
    /**
     * Starts empty, so a clear click before any search does nothing; it is updated by the search
     * action, by setSearchTerm and through the static setter.
     */
    private String searchTerm = "";

    public NewDownloadPdfFragment(String courseid) {
        this.courseid = courseid;
    }

    // Accessors for the fetch listener and the search text watcher
    public static Fetch getFetch(NewDownloadPdfFragment fragment) {
        return fragment.fetch;
    }

    public static DownloadFileAdapter getFileAdapter(NewDownloadPdfFragment fragment) {
        return fragment.fileAdapter;
    }

    public static Activity getMainActivity(NewDownloadPdfFragment fragment) {
        return fragment.mainActivity;
    }

    public static NewDownloadViewModel getNewDownloadViewModel(NewDownloadPdfFragment fragment) {
        return fragment.newDownloadViewModel;
    }

    public static String getSearchTerm(NewDownloadPdfFragment fragment) {
        return fragment.searchTerm;
    }

    public static void setSearchTermField(NewDownloadPdfFragment fragment, String searchTerm) {
        fragment.searchTerm = searchTerm;
    }

    /**
     * Request code that onRequestPermissionsResult compares against to decide whether to enqueue.
     */
    private static final int STORAGE_PERMISSION_CODE = 200;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and its root is cast to LinearLayout, so the
        // layout's root must be that type.
        View view = inflater.inflate(2131558953, null, false);
        LinearLayout root = (LinearLayout) view;
        // Id of the first required child view that is missing from the layout
        int missingId = 2131363409;
        SwitchCompat wifiOnlySwitch = (SwitchCompat) com.bumptech.glide.d_2.g(2131363409, view);
        if (wifiOnlySwitch != null) {
            missingId = 2131363431;
            TextView emptyText = (TextView) com.bumptech.glide.d_2.g(2131363431, view);
            if (emptyText != null) {
                missingId = 2131363436;
                LinearLayout emptyLayout = (LinearLayout) com.bumptech.glide.d_2.g(2131363436, view);
                if (emptyLayout != null) {
                    missingId = 2131363841;
                    RecyclerView downloadsList = (RecyclerView) com.bumptech.glide.d_2.g(2131363841, view);
                    if (downloadsList != null) {
                        missingId = 2131363970;
                        FrameLayout searchClear = (FrameLayout) com.bumptech.glide.d_2.g(2131363970, view);
                        if (searchClear != null) {
                            missingId = 2131363981;
                            ImageView searchIcon = (ImageView) com.bumptech.glide.d_2.g(2131363981, view);
                            if (searchIcon != null) {
                                missingId = 2131363990;
                                EditText searchText = (EditText) com.bumptech.glide.d_2.g(2131363990, view);
                                if (searchText != null) {
                                    // Only reached when all seven lookups return non-null, so
                                    // every binding field is set from here on.
                                    this.binding = new FragmentNewDownloadPdfBinding(root, wifiOnlySwitch, emptyText,
                                            emptyLayout, downloadsList, searchClear, searchIcon, searchText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields set here are used by setUpViews and enqueueDownloads below, so this order must
        // stay: the activity, view model and Fetch instance first, then the views, then
        // enqueueing.
        this.mainActivity = requireActivity();
        this.loginManager = new LoginManager(requireContext());
        this.newDownloadPdfFragment = this;
        this.newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        // Uses the Fetch instance held in Appx rather than a per-fragment one, so pause, delete
        // and network settings apply to that shared instance.
        this.fetch = Appx.fetch;

        setUpViews();
        enqueueDownloads();

        reporting.ErrorReporter.report();

        reporting.ErrorReporter.report();

        // Both the root view and the clicked view are passed so the keyboard can be hidden using
        // the root's window token.
        binding.searchClear.setOnClickListener(v -> onClearSearchClickInternal(view, v));
        binding.searchText.addTextChangedListener(new SearchTextWatcher(this, 3));
        binding.searchText.setOnEditorActionListener(this::onSearchActionInternal);
    }

    private void checkStoragePermissions() {
        boolean writeExternalStorage = androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean readExternalStorage = androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (!writeExternalStorage || !readExternalStorage) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE))
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(2132018612), Toast.LENGTH_LONG).show();
            else
                androidx.core.app.ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        } else {
            enqueueDownloads();
        }
    }

    /**
     * Consumes the view model's pending PDF model: a URL already in the list only shows a toast,
     * otherwise the model is added to the list and a request for its link and saved path is
     * enqueued in the PDF group with a Referer header.
     */
    private void enqueueDownloads() {
        NewDownloadModel newDownloadModel = (this.newDownloadViewModel).getLatestPdfDownloadModel();
        if (newDownloadModel != null) {
            newDownloadModel.toString();
            reporting.ErrorReporter.report();
            int groupId = GROUP_PDF_ID;
            reporting.ErrorReporter.report();
            if ((this.newDownloadViewModel).isDownloadAlreadyPresentUsingURL(newDownloadModel.getDownloadLink(), "PDF_DOWNLOAD_LIST")) {
                Toast.makeText((Context) this.mainActivity, this.mainActivity.getResources().getString(2132017234), Toast.LENGTH_SHORT).show();
            } else {
                (this.newDownloadViewModel).addToDownloadList(newDownloadModel, "PDF_DOWNLOAD_LIST");
                // Runs after the model is added, so the list is shown even while the first
                // download is still being enqueued.
                setLayout();
                Request request = new Request(newDownloadModel.getDownloadLink(), newDownloadModel.getSavedPath());
                request.setGroupId(groupId);
                String referer = config.AppConfig.getReferer();
                request.addHeader("Referer", referer);
                Fetch fetch2 = this.fetch;
                fetch2.enqueue(request, NewDownloadPdfFragment::onRequestEnqueuedInternal, NewDownloadPdfFragment::logFetchEventInternal);
            }
            (this.newDownloadViewModel).setLatestPdfDownloadModel(null);
        }
    }

    /**
     * Success callback for enqueue; it intentionally does nothing and the listener handles
     * progress.
     */
    private static void onRequestEnqueuedInternal(Request request) {
    }

    private static void logFetchEventInternal(com.tonyodev.fetch2.Error error) {
        error.toString();
        reporting.ErrorReporter.report();
    }

    private final FetchListener fetchPdfListener;

    {
        // Created at construction so onResume and onPause add and remove the same instance, which
        // is required for removal to match.
        this.fetchPdfListener = new FragmentFetchListener(this, 1);
    }

    /**
     * Callback for the group query in onResume; copies the list before sorting by the long key
     * DownloadSortKey gives, so the list passed in is not reordered.
     */
    private void onDownloadListUpdatedInternal(List updatingDownloads) {
        List sortedDownloads;
        ArrayList sortedDownloads2 = new ArrayList(updatingDownloads);
        Collections.sort(sortedDownloads2, Comparator
                .comparingLong(new DownloadSortKey()));
        sortedDownloads = sortedDownloads2;

        for (Download next : (ArrayList<Download>) sortedDownloads) {
            next.toString();
            reporting.ErrorReporter.report();

            // A download whose file is no longer on disk is dropped from Fetch and from the saved
            // list instead of being shown; for example, three downloads with one file gone leave
            // two in the adapter.
            if (new File(next.getFile()).exists()) {
                this.fileAdapter.addDownload(next);
            } else {
                Fetch fetch2 = this.fetch;
                int id = next.getId();
                fetch2.delete(id);
                (this.newDownloadViewModel).deleteFileFromDownloadList(next.getUrl(), "PDF_DOWNLOAD_LIST");
            }
        }
    }

    private final void onClearSearchClickInternal(View it, View v) {
        // With an empty term nothing happens, including leaving the keyboard open.
        if (!searchTerm.isEmpty()) {
            // Going through setSearchTerm also resets the adapter filter to the empty term.
            setSearchTerm("");
            Object systemService = this.mainActivity.getSystemService("input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            IBinder windowToken = it.getWindowToken();
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    private final boolean onSearchActionInternal(TextView textView, int actionId, KeyEvent event) {
        // 3 is the editor's search action; any other action returns false so the default handling
        // runs.
        if (actionId != 3) {
            return false;
        }
        String obj = textView.getText().toString();
        NewDownloadPdfFragment newDownloadPdfFragment = this;
        newDownloadPdfFragment.searchTerm = obj;
        // Sets the field and filters directly, which has the same effect as setSearchTerm.
        newDownloadPdfFragment.fileAdapter.filter(obj);
        return true;
    }

    /**
     * Checked restricts Fetch to Wi-Fi, unchecked allows any network; setNetworkType applies to
     * the whole Fetch instance, not only the PDF group.
     */
    private void onWifiOnlyChangedInternal(CompoundButton it, boolean isChecked) {
        if (isChecked) {
            Fetch fetch2 = this.fetch;
            NetworkType priority = NetworkType.WIFI_ONLY;
            fetch2.setNetworkType(priority);
            return;
        }
        Fetch fetch2 = this.fetch;
        NetworkType priority2 = NetworkType.ALL;
        fetch2.setNetworkType(priority2);
    }

    private void setUpViews() {
        androidx.fragment.app.a_2.w(binding.downloadsList);
        binding.wifiOnlySwitch.setOnCheckedChangeListener(this::onWifiOnlyChangedInternal);

        // The two course-id lists come from the dashboard view model that the parent class
        // supplies.
        DownloadFileAdapter adapter = new DownloadFileAdapter(this.mainActivity,
                this.newDownloadPdfFragment,
                this.newDownloadPdfFragment,
                this.dashboardViewModel.getUnCheckedDisabledIds().getNormal_courses(),
                this.dashboardViewModel.getUnCheckedDisabledIds().getFolder_wise_courses());
        this.fileAdapter = adapter;
        binding.downloadsList.setAdapter(adapter);
    }

    /**
     * Updates a row only when its URL is in the PDF list; -1 and 0 are the same values as
     * UNKNOWN_REMAINING_TIME and UNKNOWN_DOWNLOADED_BYTES_PER_SECOND.
     */
    public void callUpdate(Download download) {
        NewDownloadModel newDownloadModel = getNewDownloadModel(download.getUrl());
        if (newDownloadModel != null) {
            download.toString();
            reporting.ErrorReporter.report();
            this.fileAdapter.updateDownload(download, -1L, 0L);
        }
    }

    @Override
    public void encryptFile(Download download) {
        reporting.ErrorReporter.report();
        NewDownloadModel newDownloadModel = (this.newDownloadViewModel).getNewDownloadModelByUrl(download.getUrl(), "PDF_DOWNLOAD_LIST");
        // Nothing happens when encryption is disabled for the login or the URL has no saved model.
        if (!this.loginManager.isEncryptionDisabled()) {
            if (newDownloadModel != null) {
                CryptoUtils utils = CryptoUtils.getInstance();
                // Only files whose model reports encryption "0" are encrypted here. The model is
                // marked through setEncryptFile even when that check fails, but not when encrypt throws.
                if ("0".equals(newDownloadModel.getEncryption())) {
                    String filePath = download.getFile();
                    String password = "YOUR_ENCRYPTION_KEY";
                    try {
                        utils.encrypt(filePath, password);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                (this.newDownloadViewModel).setEncryptFile(download.getUrl(), "PDF_DOWNLOAD_LIST");
                reporting.ErrorReporter.report();
            }
        }
    }

    @Override
    public NewDownloadModel getNewDownloadModel(String url) {
        return (this.newDownloadViewModel).getNewDownloadModelByUrl(url, "PDF_DOWNLOAD_LIST");
    }

    /**
     * Walks the saved PDF list, calling toString and report for each model; it does not change any
     * state.
     */
    public void logDownloadList() {
        Iterator iterator = (this.newDownloadViewModel).getNewDownloadModelList("PDF_DOWNLOAD_LIST").iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                NewDownloadModel model = (NewDownloadModel) next;
                model.toString();
                reporting.ErrorReporter.report();
            } else {
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Fetch fetch2 = this.fetch;
        FetchListener listener = this.fetchPdfListener;
        fetch2.removeListener(listener);
    }

    @Override
    public void onPauseDownload(int id) {
        reporting.ErrorReporter.report();

        this.fetch.pause(id);
    }

    /**
     * Cancels the Fetch download, deletes the file if present and drops the model, but only when
     * the URL is in the PDF list.
     */
    @Override
    public void onRemoveDownload(Download downloadItem) {
        NewDownloadModel newDownloadModel = getNewDownloadModel(downloadItem.getUrl());
        if (newDownloadModel != null) {
            downloadItem.toString();
            reporting.ErrorReporter.report();
            Fetch fetch2 = this.fetch;
            int id = downloadItem.getId();
            fetch2.delete(id);
            File file = new File(downloadItem.getFile());
            if (file.exists()) {
                file.delete();
            }
            (this.newDownloadViewModel).deleteFileFromDownloadList(downloadItem.getUrl(), "PDF_DOWNLOAD_LIST");
        }
        // Runs even when no model was found, so the empty view is refreshed in every case.
        setLayout();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked; any other request code, or an empty or denied
        // first result, goes to the else branch and shows the toast.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enqueueDownloads();
        } else {
            reporting.ErrorReporter.report();
            Toast.makeText((Context) this.mainActivity, this.mainActivity.getResources().getString(2132018300), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        reporting.ErrorReporter.report();

        Fetch fetch2 = this.fetch;

        int groupId = GROUP_PDF_ID;
        // The group query is asynchronous, so its callback fills the adapter after this method
        // returns.
        fetch2.getDownloadsInGroup(groupId, this::onDownloadListUpdatedInternal);

        this.fetch.addListener(this.fetchPdfListener);

        // Visibility follows the view model's list, not the Fetch group, so it can be set before
        // the query callback runs.
        setLayout();
    }

    @Override
    public void onResumeDownload(int id) {
        reporting.ErrorReporter.report();
        this.fetch.resume(id);
    }

    @Override
    public void onRetryDownload(int id) {
        reporting.ErrorReporter.report();
        this.fetch.retry(id);
    }

    @Override
    public void setCourseIdChecked(boolean isChecked, String courseId) {
        this.dashboardViewModel.setCheckedIds(isChecked, courseId);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE; an empty list hides the RecyclerView and shows the
     * empty layout with the no-downloads text.
     */
    public void setLayout() {
        if ((this.newDownloadViewModel).getNewDownloadModelList("PDF_DOWNLOAD_LIST").size() > 0) {
            binding.downloadsList.setVisibility(0);
            binding.emptyLayout.setVisibility(8);
        } else {
            binding.downloadsList.setVisibility(8);
            binding.emptyLayout.setVisibility(0);
            binding.emptyText.setText(this.mainActivity.getResources().getText(2132018219));
        }
    }

    @Override
    public void setNoDownloadSearchLayout(int size) {
        if (size > 0) {
            binding.downloadsList.setVisibility(0);
            binding.emptyLayout.setVisibility(8);
        } else {
            binding.downloadsList.setVisibility(8);
            binding.emptyLayout.setVisibility(0);
            binding.emptyText.setText(this.mainActivity.getResources().getText(2132018203));
        }
    }

    @Override
    public void setSearchTerm(String searchTerm) {
        // Stores the term before filtering, so the field matches what the adapter shows.
        this.searchTerm = searchTerm;
        this.fileAdapter.filter(searchTerm);
    }
}
