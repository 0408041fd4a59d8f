/*
 * Declares an empty model class with no fields or methods of its own.
 */
package com.tornevo.core.model;

public class TelegramShare {
}
