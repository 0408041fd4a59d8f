/*
 * Declares no fields or methods, so it carries no data at all.
 */
package com.tornevo.core.model.liveVideoDetailsModel;

public class Data {
}
