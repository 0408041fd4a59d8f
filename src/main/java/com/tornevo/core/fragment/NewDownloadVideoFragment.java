/*
 * Lists, filters and controls a course's video downloads, using the shared Fetch download manager
 * and a view model that stores entries under "VIDEO_DOWNLOAD_LIST". On view creation it builds the
 * views and adapter, then enqueues any pending download the view model holds. On resume it loads
 * every Fetch download in its group into the adapter and registers a progress listener, which is
 * removed again on pause. Progress events drive the adapter, and a completed or failed status goes
 * to onComplete. Search input, the Wi-Fi switch and the adapter's pause, resume, retry, remove and
 * encrypt callbacks all act through the same fetch instance and view model.
 */
package com.tornevo.core.fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentNewDownloadVideoBinding;
import app.callback.DownloadActionsView;
import app.callback.DownloadSearchView;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.adapter.NewDownloadAdapter;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.CryptoUtils;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import config.AppConfig;

import listeners.DownloadCallbacks;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the action, search and download callback interfaces so the adapter can hand user
 * actions on a row back to this fragment.
 */
public class NewDownloadVideoFragment extends CustomFragment implements DownloadActionsView, DownloadSearchView,
        DownloadCallbacks {

    private static final int STORAGE_PERMISSION_CODE = 200;
    private NewDownloadViewModel newDownloadViewModel;
    private Activity mainActivity;
    private FragmentNewDownloadVideoBinding binding;
    private  NewDownloadAdapter fileAdapter;
    private Fetch fetch;
    private static final long UNKNOWN_REMAINING_TIME = -1;
    private static final long UNKNOWN_DOWNLOADED_BYTES_PER_SECOND = 0;
    /**
     * Tags every request this fragment enqueues so that getDownloadsInGroup in onResume returns
     * only these video downloads.
     */
    private static  final int GROUP_VIDEO_ID = -864271238;
    /**
     * Shared by the text watcher, the editor action and clearSearch, and holds the filter
     * currently applied to the adapter.
     */
    private String searchTerm = "";
    /**
     * Set to false by the first progress callback and back to true after a download is removed.
     */
    private boolean isfisrtTime =  true;
    private NewDownloadVideoFragment newDownloadVideoFragment;
    private String courseid;


    public NewDownloadVideoFragment(String courseid) {
        this.courseid = courseid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout is inflated without a parent (attachToRoot false), and its root is used
        // directly as the returned view.
        View view = inflater.inflate(2131558954, null, false);
        LinearLayout root = (LinearLayout) view;
        // Binds every required child view and reports the first one that is missing
        int missingId = 2131363409;
        SwitchCompat wifiSwitch = (SwitchCompat) com.bumptech.glide.d_2.g(2131363409, view);
        if (wifiSwitch != null) {
            missingId = 2131363431;
            TextView noDataText = (TextView) com.bumptech.glide.d_2.g(2131363431, view);
            if (noDataText != null) {
                missingId = 2131363436;
                LinearLayout noDataLayout = (LinearLayout) com.bumptech.glide.d_2.g(2131363436, view);
                if (noDataLayout != null) {
                    missingId = 2131363841;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131363841, view);
                    if (recyclerView != null) {
                        missingId = 2131363970;
                        FrameLayout clearSearchLayout = (FrameLayout) com.bumptech.glide.d_2.g(2131363970, view);
                        if (clearSearchLayout != null) {
                            missingId = 2131363981;
                            ImageView clearSearchIcon = (ImageView) com.bumptech.glide.d_2.g(2131363981, view);
                            if (clearSearchIcon != null) {
                                missingId = 2131363990;
                                EditText searchEditText = (EditText) com.bumptech.glide.d_2.g(2131363990, view);
                                if (searchEditText != null) {
                                    binding = new FragmentNewDownloadVideoBinding(root, wifiSwitch, noDataText,
                                            noDataLayout, recyclerView, clearSearchLayout, clearSearchIcon,
                                            searchEditText);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = requireActivity();
        // Must be assigned before setUpViews, which passes this reference into the adapter
        // constructor.
        newDownloadVideoFragment = this;

        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        // fetch is set before setUpViews and enqueueDownloads because the switch listener and the
        // enqueue path both call into it.
        fetch = Appx.fetch;
        setUpViews();
        enqueueDownloads();
        I6.a_2.b();
        I6.a_2.b();



        // Passes the fragment's root view so clearSearch can take its window token to hide the
        // keyboard.
        binding.clearSearchLayout.setOnClickListener(v -> clearSearch(view,v));

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every text change, not only when the search action is pressed.
                setSearchTerm(s.toString());
            }
        });
        binding.searchEditText.setOnEditorActionListener(this::handleSearchEditorAction);
    }

    @Override
    public void onResume() {
        super.onResume();
        I6.a_2.b();
        // Fills the adapter asynchronously with this group's downloads; updateDownloadList drops
        // any whose file has vanished.
        fetch.getDownloadsInGroup(GROUP_VIDEO_ID, this::updateDownloadList);
        // Paired with removeListener in onPause, so progress callbacks reach the adapter only
        // while the fragment is resumed.
        fetch.addListener(fetchVideoListener);
        setLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        fetch.removeListener(fetchVideoListener);
    }

    private void setUpViews() {
        androidx.fragment.app.a_2.w(binding.recyclerView);
        // Changes the network policy on the shared Fetch instance, so it applies to every download
        // it manages, not only this group.
        binding.wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    fetch.setNetworkType(NetworkType.WIFI_ONLY);
                }else{
                    fetch.setNetworkType(NetworkType.ALL);

                }
            }
        });

        // dashboardViewModel is not declared here and comes from the superclass. The adapter
        // receives both lists of unchecked disabled ids along with this fragment as its callback.
        fileAdapter = new NewDownloadAdapter(this, newDownloadVideoFragment,  dashboardViewModel.getUnCheckedDisabledIds().getNormal_courses(), dashboardViewModel.getUnCheckedDisabledIds().getFolder_wise_courses(),this);
        binding.recyclerView.setAdapter(fileAdapter);
    }

    private void checkStoragePermissions() {
        requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or an empty or denied result, falls through to the denial toast.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enqueueDownloads();

        } else {
            Toast.makeText(mainActivity,mainActivity.getResources().getString(R.string.permission_denied_to_write_your_External_storage),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Consumes the single pending model held by the view model: a duplicate id and link pair only
     * shows a toast; otherwise the entry is stored, the layout refreshed and a Fetch request
     * queued in this group.
     */
    private void enqueueDownloads() {
        NewDownloadModel data = newDownloadViewModel.getLatestVideoDownloadModel();
        if (null != data) {
            data.toString();
            I6.a_2.b();

            if(newDownloadViewModel.isDownloadAlreadyPresent(data.getId(),data.getDownloadLink(),"VIDEO_DOWNLOAD_LIST")){
                Toast.makeText(mainActivity,mainActivity.getResources().getString(R.string.file_already_present_in_your_list),Toast.LENGTH_SHORT).show();
            }else{
                newDownloadViewModel.addToDownloadList(data,"VIDEO_DOWNLOAD_LIST");
                setLayout();
                // The request writes to the model's saved path, and the Referer header comes from
                // the app config.
                Request request = new Request(data.getDownloadLink(), data.getSavedPath());
                request.addHeader("Referer",AppConfig.getReferer());
                request.setGroupId(GROUP_VIDEO_ID);
                fetch.enqueue(request, updatedRequest -> {
                            //Request was successfully enqueued for downloading.
                }, error -> {
                            //An error occurred enqueuing the request.
                            error.toString();
                            I6.a_2.b();
                });
            }
            // Cleared in both branches so a later call, for example after a permission grant, does
            // not enqueue or warn about the same item again.
            newDownloadViewModel.setLatestVideoDownloadModel(null);
        }
    }

    @Override
    public void setSearchTerm(String s) {
        searchTerm = s;
        fileAdapter.filter(s);
    }

    @Override
    public NewDownloadModel getNewDownloadModel(String s) {
       // Download entries are matched by URL, so a Download without a stored entry yields null
       // here.
       return newDownloadViewModel.getNewDownloadModelByUrl(s,"VIDEO_DOWNLOAD_LIST");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPauseDownload(int id) {
        I6.a_2.b();
        fetch.pause(id);
    }

    /**
     * Pushes a snapshot to the adapter with eta -1 and speed 0, the values of the two unknown
     * constants, and only for downloads that still have a stored entry.
     */
    public void callUpdate(Download download) {
        if(null !=  getNewDownloadModel(download.getUrl()) ){
            download.toString();
            I6.a_2.b();
            fileAdapter.updateProgress(download, -1, 0);
        }
    }

    @Override
    public void encryptFile(Download download) {
        I6.a_2.b();
        NewDownloadModel model = getNewDownloadModel(download.getUrl());
        if(!loginManager.isEncryptionDisabled()){
            if(model != null && "0".equals(model.getEncryption()) ){
                try {
                    CryptoUtils.getInstance().encryptFile(download.getFile(), "abcdefg");
                    newDownloadViewModel.setEncryptFile(download.getUrl(),"VIDEO_DOWNLOAD_LIST");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                I6.a_2.b();
            }
        }
    }

    public void logDownloadList() {
        // Walks every stored video entry and calls toString and the logging helper on each.
        List<NewDownloadModel> listDownload = newDownloadViewModel.getNewDownloadModelList("VIDEO_DOWNLOAD_LIST");
        for ( NewDownloadModel downloadItem : listDownload){
            downloadItem.toString();
            I6.a_2.b();
        }
    }

    @Override
    public void onRetryDownload(int arg) {
        I6.a_2.b();
        fetch.retry(arg);
    }

    @Override
    public void onResumeDownload(int arg) {
        I6.a_2.b();
        fetch.resume(arg);
    }

    /**
     * On success the adapter is only refreshed. On failure the Fetch record, the file and the
     * stored entry are removed, and the layout is re-evaluated so an emptied list shows the
     * no-data view.
     */
    @Override
    public void onComplete(boolean success, Download download) {
        if (success) {
            fileAdapter.updateProgress(download, -1, 0);
        } else {
            Toast.makeText(context, "error in downloading", Toast.LENGTH_SHORT).show();
            NewDownloadModel model = getNewDownloadModel(download.getUrl());
            if(null !=  model ){
                download.toString();
                I6.a_2.b();
                fetch.delete(download.getId());
                File file = new File(download.getFile());
                if(file.exists()){
                    file.delete();
                    if(model.getDownloadLink().contains(".zip")) {
                        // For zip links the sibling directory named after the model id is also
                        // removed, for example saved path /d/v/a.zip with id 42 gives /d/v/42.
                        File dir = new File(new File(model.getSavedPath()).getParent() + "/" + model.getId());
                        AppUtils.deleteRecursive(dir);
                    }
                }
                newDownloadViewModel.deleteFileFromDownloadList(download.getUrl(),"VIDEO_DOWNLOAD_LIST");
            }
            setLayout();
        }
    }

    @Override
    public void onRemoveDownload(Download download) {
        NewDownloadModel model = getNewDownloadModel(download.getUrl());
        if(null !=  model ){
            download.toString();
            I6.a_2.b();
            fetch.delete(download.getId());
            File file = new File(download.getFile());
            if(file.exists()){
                // The zip directory is only deleted when the downloaded file itself still existed.
                file.delete();
                if(model.getDownloadLink().contains(".zip")) {
                    File dir = new File(new File(model.getSavedPath()).getParent() + "/" + model.getId());
                    AppUtils.deleteRecursive(dir);
                }
            }
            newDownloadViewModel.deleteFileFromDownloadList(download.getUrl(),"VIDEO_DOWNLOAD_LIST");
        }
        setLayout();
        isfisrtTime = true;
    }

    /**
     * Registered in onResume and removed in onPause, so while paused none of these updates reach
     * the adapter or onComplete.
     */
    private final FetchListener fetchVideoListener = new AbstractFetchListener() {

        @Override
        public void onProgress(@NotNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            isfisrtTime = false;
            // An eta of -1 is handed on as -1 in this branch, and any other eta is passed through
            // unchanged.
            if (etaInMilliSeconds == UNKNOWN_REMAINING_TIME) {
                fileAdapter.updateProgress(download, -1, downloadedBytesPerSecond);

            } else {
                fileAdapter.updateProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            }


            // Completion and failure are detected from the status carried by progress events,
            // since this listener overrides only onProgress.
            if (download.getStatus() == Status.COMPLETED) {
                onComplete(true, download);
            }


            if (download.getStatus() == Status.FAILED) {
                onComplete(false, download);
            }
        }
    };

    @Override
    public void setCourseIdChecked(boolean checked, String id) {
        dashboardViewModel.setCheckedIds(checked, id);
    }

    /**
     * Shows the list when the stored video list has entries, no matter what filter is active, and
     * otherwise shows the empty-playlist message.
     */
    public void setLayout() {
        if (newDownloadViewModel.getNewDownloadModelList("VIDEO_DOWNLOAD_LIST").size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.noDataText.setText(mainActivity.getResources().getText((R.string.no_videos_in_your_playlist)));
        }
    }

    @Override
    public void setNoDownloadSearchLayout(int dataSize) {
        if(dataSize > 0){
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        }else{
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.noDataText.setText(mainActivity.getResources().getText((R.string.no_downloads_found)));
        }
    }

    private void updateDownloadList(List<? extends Download> downloads) {
        // Copied because Collections.sort needs a mutable list, and the incoming list is typed as
        // a wildcard.
        List<Download> d =new  ArrayList<>(downloads);
        // Sorted ascending by the long key from ItemTimeKeyExtractor before being added, so rows
        // are added in that order.
        Collections.sort(d, Comparator.comparingLong(new  ItemTimeKeyExtractor()));
        for(  Download download : d){
            download.toString();
            I6.a_2.b();
            File file = new  File(download.getFile());
            if(file.exists()){
                fileAdapter.add(download);
            }else{
                // Downloads whose file is gone from disk are removed from both Fetch and the
                // stored list instead of being shown.
                fetch.delete(download.getId());
                newDownloadViewModel.deleteFileFromDownloadList(download.getUrl(),"VIDEO_DOWNLOAD_LIST");
            }
        }

    }

    private void clearSearch(View parent, View view) {
        // Does nothing when no search term is set, which leaves the keyboard as it is.
        if(!searchTerm.isEmpty())
        {
            // Clearing the text fires the text watcher, which already resets the filter; the next
            // call sets it to the empty term again.
            binding.searchEditText.setText("");
            setSearchTerm("");
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
        }
    }

    private boolean handleSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action is consumed. Returning false for other actions leaves them to
        // the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchTerm = textView.getText().toString();
            fileAdapter.filter(searchTerm);
            return true;
        }
        return false;
    }

}
