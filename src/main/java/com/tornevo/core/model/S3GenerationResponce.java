/*
 * Declares an empty class that holds no fields, methods or state.
 */
package com.tornevo.core.model;

public class S3GenerationResponce {
}
