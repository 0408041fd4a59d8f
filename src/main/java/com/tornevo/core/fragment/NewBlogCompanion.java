package com.tornevo.core.fragment;

/**
 * NewBlogFragment's companion.
 */
public final class NewBlogCompanion {
}
