package com.tornevo.core.model;

/**
 * The answer to a name or password change: a status and a message.
 */
public class UpdateNameResponse extends CustomResponse {
}
