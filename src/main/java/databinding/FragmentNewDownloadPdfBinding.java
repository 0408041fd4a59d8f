/*
 * Holds the downloads screen's views, which the caller finds and passes to the constructor. Each
 * lands in the public final field of the same name, and nothing here reads or changes them.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_new_download_pdf: the search field, the Wi-Fi only switch, the downloads and the
 * empty message.
 */
public final class FragmentNewDownloadPdfBinding {
    public final LinearLayout root;
    /**
     * SwitchCompat from AndroidX AppCompat; its checked state is read and set by the caller.
     */
    public final SwitchCompat wifiOnlySwitch;
    public final TextView emptyText;
    public final LinearLayout emptyLayout;
    public final RecyclerView downloadsList;
    public final FrameLayout searchClear;
    public final ImageView searchIcon;
    public final EditText searchText;

    /**
     * Parameters follow field order. An EditText also fits the TextView parameter for emptyText,
     * so swapping emptyText and searchText in one direction still compiles.
     */
    public FragmentNewDownloadPdfBinding(LinearLayout root, SwitchCompat wifiOnlySwitch, TextView emptyText, LinearLayout emptyLayout, RecyclerView downloadsList,
                                      FrameLayout searchClear, ImageView searchIcon, EditText searchText) {
        this.root = root;
        this.wifiOnlySwitch = wifiOnlySwitch;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.downloadsList = downloadsList;
        this.searchClear = searchClear;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
    }
}
