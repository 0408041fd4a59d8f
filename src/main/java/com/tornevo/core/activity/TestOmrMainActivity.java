package com.tornevo.core.activity;

/**
 * The OMR sheet of a PDF test being answered; shows its title, its screen has no content in this
 * build.
 */
public class TestOmrMainActivity extends CustomAppCompatActivity {
}
