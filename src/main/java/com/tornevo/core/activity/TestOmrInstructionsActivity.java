package com.tornevo.core.activity;

/**
 * The instructions before a PDF test's OMR sheet; shows its title, its screen has no content in
 * this build.
 */
public class TestOmrInstructionsActivity extends CustomAppCompatActivity {
}
