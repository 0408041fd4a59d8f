/*
 * Standalone click callback, not a BaseView, receiving the clicked View and its AUUIChatModel.
 */
package app.callback;

import android.view.View;

import com.tornevo.core.model.AUUIChatModel;

public interface ChatItemListener {
    void onChatClick(final View v, final AUUIChatModel chatModel);
}
