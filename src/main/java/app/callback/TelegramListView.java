/*
 * Receives Telegram entries as a raw list, or shows the no-data layout.
 */
package app.callback;

import java.util.List;

public interface TelegramListView extends BaseView {
    void setNoDataLayout();

    void setTelegramList(List telegramBeans);
}
