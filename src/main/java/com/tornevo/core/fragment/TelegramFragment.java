/*
 * Shows the Telegram title string as its whole page, through TitlePageFragment.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;

public class TelegramFragment extends TitlePageFragment {
    @Override
    protected int title() {
        return R.string.telegram;
    }
}
