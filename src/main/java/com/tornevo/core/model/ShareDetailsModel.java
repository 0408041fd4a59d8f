package com.tornevo.core.model;

/**
 * A share's detail: the same fields as a listed share (its company, ticker, price and the day's
 * change).
 */
public class ShareDetailsModel extends AllShareModel {
}
