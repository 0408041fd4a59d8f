// Stand-in for the auto image slider library's page indicator animation types (not served by any registry).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
