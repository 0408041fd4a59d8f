package com.tornevo.core.adapter;

import com.tornevo.core.model.TelegramModel;

/**
 * A tap on a telegram or chat link.
 */
public interface TelegramClickListener {
    void onClick(TelegramModel telegramModel);
}
