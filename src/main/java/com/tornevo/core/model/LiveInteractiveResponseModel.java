/*
 * An empty class: it has no members, so it holds nothing.
 */
package com.tornevo.core.model;

public class LiveInteractiveResponseModel {
}
