package com.tornevo.core.activity;

/**
 * Shows its title; its screen has no content in this build.
 */
public class AppTutorialActivity extends CustomAppCompatActivity {
}
