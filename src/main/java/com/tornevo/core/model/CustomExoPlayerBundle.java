package com.tornevo.core.model;

import java.io.Serializable;

/**
 * What the video player plays: the video's address and its title.
 */
public class CustomExoPlayerBundle implements Serializable {
    private final String url;
    private final String title;

    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
