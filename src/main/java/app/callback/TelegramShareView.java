/*
 * Telegram share callback that opens the share dialog or stays on it, each time with the share and
 * an Integer database id that may be null, and shows toast messages.
 */
package app.callback;

import com.tornevo.core.model.TelegramShare;

public interface TelegramShareView extends BaseView {
    void openTelegramDialog(TelegramShare share, Integer databaseId);

    void stayOnTheDialog(TelegramShare share, Integer databaseId);

    void showToast(String message);
}
