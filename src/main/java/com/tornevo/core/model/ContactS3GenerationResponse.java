/*
 * Declares a class with no fields or methods, so an instance holds no data.
 */
package com.tornevo.core.model;

public class ContactS3GenerationResponse {
}
