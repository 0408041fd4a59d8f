package com.tornevo.core.model;

import java.util.List;

/**
 * A page of current-affairs items.
 */
public class CaResponse {
    private List<CaModel> data;

    public List<CaModel> getData() {
        return data;
    }
}
