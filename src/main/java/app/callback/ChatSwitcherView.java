/*
 * Adds to BaseView three callbacks: a long timestamp check, a block-status boolean and a switcher
 * flag.
 */
package app.callback;

public interface ChatSwitcherView extends BaseView{
    void checkLiveChatSwitcher(long timestamp);
    void checkUserBlockStatus(boolean status);
    void setChatSwitcher(boolean flag);
}
