package com.tornevo.core.adapter;

/**
 * A tap on a row of the top gainers or top losers: the share's detail opens.
 */
public interface TopGainerClickListener extends ShareDetailListener {
}
