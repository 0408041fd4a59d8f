package com.tornevo.core.fragment;

/**
 * Stands for the syllabus screen (issue 15's study material part brings it in).
 */
public class SyllabusFragment extends CustomFragment {
}
