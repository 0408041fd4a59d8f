/*
 * Adds a single no-argument slider callback to the BaseView contract.
 */
package app.callback;

public interface SliderView3 extends BaseView{
    void setSlider();
}
