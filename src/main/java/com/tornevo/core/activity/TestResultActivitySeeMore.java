package com.tornevo.core.activity;

/**
 * Shows its title; the full lists of a result's questions and its top scorers have no content in
 * this build.
 */
public class TestResultActivitySeeMore extends CustomAppCompatActivity {
}
