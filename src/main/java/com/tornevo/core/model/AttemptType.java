package com.tornevo.core.model;

/**
 * Which of an attempt's questions a result list shows.
 */
public enum AttemptType {
    ALL, CORRECT, INCORRECT, UNATTEMPTED
}
