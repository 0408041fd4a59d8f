package com.tornevo.core.model;

/**
 * Where the user is with a PDF test's OMR sheet: to start, to resume, or ended.
 */
public enum TestOmrTestStatus {
    START, RESUME, ENDED
}
