package com.tornevo.core.model;

/**
 * The server's status and message for a request that returns nothing else.
 */
public class GenericModel extends CustomResponse {
}
