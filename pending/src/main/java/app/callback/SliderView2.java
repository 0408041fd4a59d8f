package app.callback;

import java.util.List;

public interface SliderView2 extends BaseView {
    /**
     * Raw List of sliders, so the element type is unchecked at compile time.
     */
    void setSlider(List sliders);
}
