package com.tornevo.core.adapter;

/**
 * The adapter of the exam-style course screens, which this build does not show.
 */
public class ExampurAdapter {
}
