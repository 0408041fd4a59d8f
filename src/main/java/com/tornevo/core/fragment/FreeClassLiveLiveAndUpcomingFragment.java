package com.tornevo.core.fragment;

/**
 * A topic's live and upcoming YouTube classes in one list: the upcoming classes' screen.
 */
public class FreeClassLiveLiveAndUpcomingFragment extends YoutubeClassUpcomingFragment {
}
