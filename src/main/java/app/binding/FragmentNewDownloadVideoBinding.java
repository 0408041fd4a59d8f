/*
 * Groups the views of the download screen into final fields that the constructor fills once: the
 * search box with its clear control, the Wi-Fi-only switch, the list and the empty message.
 * Nothing is looked up here. Whoever inflates the layout passes each view in, and the binding
 * never changes them afterwards.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_new_download_video: the search field, the Wi-Fi only switch, the downloads and the
 * empty message.
 */
public final class FragmentNewDownloadVideoBinding {
    public final LinearLayout root;
    public final SwitchCompat wifiSwitch;
    public final TextView noDataText;
    public final LinearLayout noDataLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout clearSearchLayout;
    public final ImageView clearSearchIcon;
    public final EditText searchEditText;

    /**
     * Stores the arguments as given, with no null check, so clearSearchLayout and clearSearchIcon
     * stay whatever the caller found, even null.
     */
    public FragmentNewDownloadVideoBinding(LinearLayout root, SwitchCompat wifiSwitch, TextView noDataText, LinearLayout noDataLayout, RecyclerView recyclerView,
                                      FrameLayout clearSearchLayout, ImageView clearSearchIcon, EditText searchEditText) {
        this.root = root;
        this.wifiSwitch = wifiSwitch;
        this.noDataText = noDataText;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.clearSearchLayout = clearSearchLayout;
        this.clearSearchIcon = clearSearchIcon;
        this.searchEditText = searchEditText;
    }
}
