package com.tornevo.core.activity;

/**
 * The free classes' topics, as the YouTube classes list them; a topic opens its classes.
 */
public class FreeClassActivity extends YoutubeClassActivity2 {
}
