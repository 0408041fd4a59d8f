// Stand-in for ruler-picker's RulerValuePicker (not served): a text showing the value picked between its min and max; the called members only.
package com.kevalpatel2106.rulerpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RulerValuePicker extends TextView {
    private int min;
    private int max = 100;
    private int value;
    private RulerValuePickerListener listener;

    public RulerValuePicker(Context context) {
        super(context);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinMaxValue(int minValue, int maxValue) {
        min = minValue;
        max = maxValue;
        selectValue(value);
    }

    public void selectValue(int selectedValue) {
        value = Math.max(min, Math.min(max, selectedValue));
        // No ruler is drawn, and onIntermediateValueChange is never called; the picker is plain
        // "min | value | max" text.
        setText(min + " | " + value + " | " + max);
        if (listener != null) listener.onValueChange(value);
    }

    public int getCurrentValue() {
        return value;
    }

    public void setValuePickerListener(RulerValuePickerListener listener) {
        this.listener = listener;
    }
}
