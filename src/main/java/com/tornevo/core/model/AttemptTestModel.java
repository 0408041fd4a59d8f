package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A test's attempt count for the user.
 */
public class AttemptTestModel {
    @SerializedName("attempts")
    private int attempts;
    @SerializedName("max_attempts")
    private int maxAttempts;

    /**
     * How many times the user has handed the test in.
     */
    public int getAttempts() {
        return attempts;
    }

    /**
     * How many attempts the test allows; 0 for no limit.
     */
    public int getMaxAttempts() {
        return maxAttempts;
    }
}
