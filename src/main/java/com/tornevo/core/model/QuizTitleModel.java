package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A quiz attached to a video.
 */
public class QuizTitleModel implements Serializable {
}
