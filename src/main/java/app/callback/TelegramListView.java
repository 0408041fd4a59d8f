package app.callback;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

/**
 * A screen listing telegram and chat links.
 */
public interface TelegramListView {
    void setTelegramList(List<? extends TelegramModel> telegramModelList);

    void setNoDataLayout();
}
