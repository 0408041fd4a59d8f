// Stand-in for MPAndroidChart's Highlight (not served): a highlighted value's place.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
