package com.tornevo.core.model;

/**
 * The server's status and message for a help request.
 */
public class HelpResponseModel extends CustomResponse {
}
