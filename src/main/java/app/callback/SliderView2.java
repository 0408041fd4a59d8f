package app.callback;

import com.tornevo.core.model.SliderModel;

import java.util.List;

public interface SliderView2 extends BaseView {
    /**
     * The slides to show; null or empty leaves the slider empty.
     */
    void setSlider(List<SliderModel> sliders);
}
