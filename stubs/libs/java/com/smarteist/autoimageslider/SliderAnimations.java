// Stand-in for the auto image slider library (not served by any registry): the slide change animations.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
