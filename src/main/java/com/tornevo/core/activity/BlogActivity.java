package com.tornevo.core.activity;

/**
 * The blogs, as NewBlogActivity lists them.
 */
public class BlogActivity extends NewBlogActivity {
}
