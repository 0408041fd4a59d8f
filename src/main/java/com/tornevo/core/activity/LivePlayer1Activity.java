package com.tornevo.core.activity;

/**
 * Plays a live class's stream, the "url" extra, with ExoPlayer.
 */
public class LivePlayer1Activity extends CustomExoPlayerActivity {
}
