package com.tornevo.core.model;

import java.util.List;

/**
 * A page of exam specials.
 */
public class EPSpecialResponse {
    private List<ExamSpecialModel> data;

    public List<ExamSpecialModel> getData() {
        return data;
    }
}
