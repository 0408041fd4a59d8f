/*
 * Wraps a list of current-affairs items held under data.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A page of current-affairs bytes.
 */
public class CurrentAffairBytesResponseModel {
    private List<CurrentAffairBytesModel> data;

    public List<CurrentAffairBytesModel> getData() {
        return data;
    }
}
