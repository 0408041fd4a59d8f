package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * The live and upcoming classes of the courses.
 */
public class ModelLiveClassesResponse {
    private ArrayList<NavigationLiveClassDataModel> data;

    public ArrayList<NavigationLiveClassDataModel> getData() {
        return data;
    }
}
