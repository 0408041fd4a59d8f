/*
 * Shows a course's content items a page at a time. A null entry at the end stands for the loading
 * row, and removeLoadingItem drops it once the next page arrives. Each item's title is shown with
 * a subtitle naming its type, whether it is locked, free or open, and for videos whether it was
 * played. A tap goes to one of two flows, chosen by which listener the constructor set. The folder
 * flow opens folders, PDFs and tests through FolderContentsListener. The bonus flow plays videos,
 * opens PDFs, and sends locked taps to the cover action. In both flows, a video tap records its
 * row position and asks the loader for its details. The loader then calls setVideoDetails on this
 * adapter, which saves the video as played, starts the player and marks the video's row as played.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.R;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.VideoDetailsLoaderView;
import app.callback.VideoDetailsView;
import app.callback.VideoPositionView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A folder course's contents, a page at a time (a null entry is the loading row): folders open
 * their own contents; videos, PDFs and tests open when the course is bought or the item is free,
 * and otherwise stay locked and say so (or, given a course cover tap, tap the cover). A screen may
 * fill contentList in place, or hand in a new list as contents (items).
 */
public class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VideoDetailsView {
    /**
     * This is the shared-preferences key holding a JSON map of played video ids to titles.
     */
    public static final String FOLDER_PLAYED_VIDEO = "FOLDER_PLAYED_VIDEO";
    public final List<AllRecordModel> contentList = new ArrayList<>();
    /**
     * contents starts out as contentList, so filling contentList in place shows the new rows. Once
     * setItems hands in another list, later changes to contentList no longer show.
     */
    public List<AllRecordModel> contents = contentList;
    /**
     * isPurchased decides locking for every non-folder item, and so does each row's subtitle; call
     * refresh after changing it.
     */
    public boolean isPurchased;
    private final FolderContentsListener listener;
    private final ContentListener contentListener;
    private final Function0<Unit> coverClick;
    private final Dialog dialog;
    private final Context context;
    private final VideoDetailsLoaderView loaderView;
    private final VideoPositionView positionView;
    private final Activity activity;

    public ContentsAdapter(FolderContentsListener listener, Dialog dialog, Context context, boolean isPurchased,
                           VideoDetailsLoaderView loaderView, VideoPositionView positionView, Activity activity) {
        this.listener = listener;
        // Leaving contentListener null sends every tap through the folder flow in open.
        this.contentListener = null;
        this.coverClick = null;
        this.dialog = dialog;
        this.context = context;
        this.isPurchased = isPurchased;
        this.loaderView = loaderView;
        this.positionView = positionView;
        this.activity = activity;
    }

    /**
     * A course's bonus contents: a locked item's tap is a tap on the course cover.
     */
    public ContentsAdapter(ContentListener contentListener, Dialog dialog, Context context, boolean isPurchased,
                           VideoDetailsLoaderView loaderView, VideoPositionView positionView, Activity activity,
                           Function0<Unit> coverClick) {
        // A non-null contentListener sends every tap through openBonus, so the folder listener is
        // never used and may be null.
        this.listener = null;
        this.contentListener = contentListener;
        this.coverClick = coverClick;
        this.dialog = dialog;
        this.context = context;
        this.isPurchased = isPurchased;
        this.loaderView = loaderView;
        this.positionView = positionView;
        this.activity = activity;
    }

    public List<AllRecordModel> getItems() {
        return contents;
    }

    public void setItems(List<AllRecordModel> items) {
        contents = items;
    }

    public boolean isPaid() {
        return isPurchased;
    }

    public void setPaid(boolean paid) {
        isPurchased = paid;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void clearData() {
        // This clears whichever list contents points to, which may be a list handed in by a
        // screen.
        contents.clear();
        notifyDataSetChanged();
    }

    public void removeLoadingItem() {
        int last = contents.size() - 1;
        // The row is removed only when the last entry is the null loading marker. An empty list,
        // or one ending in a real item, is left alone.
        if (last >= 0 && contents.get(last) == null) {
            contents.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets the loading view type, and every real item shares type 0.
        return contents.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllRecordModel item = contents.get(position);
        if (item == null) {
            // The loading row carries no data to bind.
            return;
        }
        String type = item.getMaterialType();
        String subtitle = typeName(type);
        // Folders are never locked, so they get only the type name. Other items add locked, free
        // or open. For example, an unbought VIDEO with free flag "1" reads as type name · free,
        // and the same video with flag "0" reads as type name · locked.
        if (!"FOLDER".equals(type)) {
            // Free is shown only before purchase. Once bought, a free item reads as open like the
            // rest.
            subtitle += " · " + context.getString(isLocked(item) ? R.string.content_locked
                    : "1".equals(item.getFreeFlag()) && !isPurchased ? R.string.free : R.string.content_open);
        }
        if ("VIDEO".equals(type) && "1".equals(item.getIs_played())) {
            subtitle += " · " + context.getString(R.string.content_played);
        }
        ((RowHolder) holder).bind(item.getTitle(), subtitle, v -> open(item, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    private String typeName(String type) {
        if ("FOLDER".equals(type)) return context.getString(R.string.content_folder);
        if ("VIDEO".equals(type)) return context.getString(R.string.content_video);
        if ("PDF".equals(type)) return context.getString(R.string.content_pdf);
        // Any type other than FOLDER, VIDEO or PDF, including null, is labelled as a test, and
        // open treats it as one too.
        return context.getString(R.string.content_test);
    }

    /**
     * Items other than folders open only in a bought course, or when free.
     */
    private boolean isLocked(AllRecordModel item) {
        // For example, a PDF in an unbought course with free flag "0" is locked, and the same PDF
        // with flag "1" is not. A FOLDER returns false whatever the flags say.
        return !"FOLDER".equals(item.getMaterialType()) && !isPurchased && !"1".equals(item.getFreeFlag());
    }

    /**
     * The position is read from the holder when tapped, so rows added or removed since binding
     * still give the current index.
     */
    private void open(AllRecordModel item, int position) {
        if (contentListener != null) {
            openBonus(item, position);
            return;
        }
        String type = item.getMaterialType();
        if ("FOLDER".equals(type)) {
            listener.folderOnClick(item);
        } else if (isLocked(item)) {
            showLocked(activity, item.getTitle());
        } else if ("VIDEO".equals(type)) {
            // The position is recorded before the loader is called, so the screen knows which row
            // the video belongs to when the details come back.
            positionView.setVideoPosition(position);
            listener.setSelectedRecordVideo(item);
            // Passing this adapter as the VideoDetailsView makes the loader reply to
            // setVideoDetails below.
            loaderView.getVideoDetailsById(this, item.getCourseId(), "0", item.getId(), item.getFolderWiseCourse());
        } else if ("PDF".equals(type)) {
            // A blank second link opens the viewer directly with the first link and the save flag.
            // Otherwise the listener offers a choice between the links.
            if (AppUtils.isBlank(item.getPdfLink2())) {
                activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                        .putExtra("url", item.getPdfLink()).putExtra("title", item.getTitle()).putExtra("save_flag", item.getSaveFlag()));
            } else {
                listener.showPdfOptions(item);
            }
        } else if (listener.isTestPaperPresent(item.getTestTitleId())) {
            listener.showTestOptions(item);
        } else {
            listener.getTestTitle(item.getTestTitleId(), false, item.getFreeFlag(), AppUtils.isEnabledFlag(item.getFolderWiseCourse()));
        }
    }

    /**
     * A bonus item: a locked one is a tap on the course cover (or says it is locked), a video plays
     * and a PDF opens; folders and tests have no page here.
     */
    private void openBonus(AllRecordModel item, int position) {
        String type = item.getMaterialType();
        // The lock is checked before the type, so a locked video or PDF never loads in the bonus
        // flow.
        if (isLocked(item)) {
            if (coverClick != null) {
                coverClick.invoke();
            } else {
                showLocked(activity, item.getTitle());
            }
        } else if ("VIDEO".equals(type)) {
            positionView.setVideoPosition(position);
            contentListener.setSelectedRecordVideo(item);
            loaderView.getVideoDetailsById(this, item.getCourseId(), "0", item.getId(), item.getFolderWiseCourse());
        } else if ("PDF".equals(type)) {
            // Bonus PDFs always open the first link in the viewer; the second link is not read
            // here.
            activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                    .putExtra("url", item.getPdfLink()).putExtra("title", item.getTitle()).putExtra("save_flag", item.getSaveFlag()));
        }
    }

    /**
     * The dialog that says a locked item opens once the course is bought.
     */
    static void showLocked(Context context, String title) {
        // The message takes the item's title as its format argument. OK has no handler and only
        // closes the dialog.
        AlertDialog locked = new AlertDialog.Builder(context).setTitle(R.string.content_locked)
                .setMessage(context.getString(R.string.content_locked_message, title))
                .setPositiveButton(android.R.string.ok, null).create();
        locked.show();
    }

    /**
     * The video's details are in: it plays at their address, counts as played from now on, and its
     * row says so.
     */
    @Override
    public void setVideoDetails(AllRecordModel model) {
        SharedPreferences preferences = AppUtils.getSharedPreferences(context);
        String json = preferences.getString(FOLDER_PLAYED_VIDEO, "");
        // An empty stored string starts a new map, and otherwise the saved JSON is read back into
        // a map.
        Map<String, String> played = json.isEmpty() ? new HashMap<>()
                : new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // Keying by id means replaying a video overwrites its entry rather than adding another.
        played.put(model.getId(), model.getTitle());
        // apply saves in the background, so the player can start without waiting for the write.
        preferences.edit().putString(FOLDER_PLAYED_VIDEO, new Gson().toJson(played)).apply();
        // The player gets the file link and title in a CustomExoPlayerBundle, plus the video id
        // under "video_id".
        activity.startActivity(new Intent(activity, CustomExoPlayerActivity.class)
                .putExtra("model", new CustomExoPlayerBundle(model.getFileLink(), model.getTitle())).putExtra("video_id", model.getId()));
        // Every row with the same id is marked, so a video listed twice shows as played in both
        // places. The loading row's null is skipped.
        for (int i = 0; i < contents.size(); i++) {
            AllRecordModel item = contents.get(i);
            if (item != null && model.getId().equals(item.getId())) {
                item.setIs_played("1");
                notifyItemChanged(i);
            }
        }
    }
}
