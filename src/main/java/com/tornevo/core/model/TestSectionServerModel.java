package com.tornevo.core.model;

/**
 * A section of a test as the server lists it, to pick from or to attempt.
 */
public class TestSectionServerModel extends TestSectionModel {
}
