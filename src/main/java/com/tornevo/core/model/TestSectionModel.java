package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A section of a test paper.
 */
public class TestSectionModel implements Serializable {
}
