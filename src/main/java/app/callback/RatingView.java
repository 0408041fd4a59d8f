/*
 * Adds a single no-argument submitted callback to the BaseView contract.
 */
package app.callback;

public interface RatingView extends BaseView{
    void ratingSubmitted();
}
