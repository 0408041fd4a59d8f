package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a test question: its number (from 1), its text and image, whether the user chose
 * it, and the share of users who answered the question right (-1 when unknown).
 */
public class TestOptionModel implements Serializable {
    @SerializedName("option_number")
    private int optionNumber;
    @SerializedName("option")
    private String option;
    @SerializedName("option_image")
    private String optionImage;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("option_font")
    private String optionFont;
    @SerializedName("option_text")
    private String optionText;
    private int correctPercentage = -1;

    /** For Gson, so that an option read from the server starts with no known share (-1). */
    public TestOptionModel() {
    }

    public TestOptionModel(int optionNumber, String option, String optionImage, boolean selected, String optionFont, String optionText) {
        this.optionNumber = optionNumber;
        this.option = option;
        this.optionImage = optionImage;
        this.selected = selected;
        this.optionFont = optionFont;
        this.optionText = optionText;
    }

    public int getOptionNumber() {
        return optionNumber;
    }

    public String getOption() {
        return option;
    }

    public String getOptionImage() {
        return optionImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOptionFont() {
        return optionFont;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getCorrectPercentage() {
        return correctPercentage;
    }

    public void setCorrectPercentage(int correctPercentage) {
        this.correctPercentage = correctPercentage;
    }
}
