/*
 * Defers one call that carries an int value. The type field picks which receiver the untyped
 * target is cast to, and run forwards value to it. Every type other than 0, 1 and 2 falls through
 * to the DayPickerView branch.
 */
package app.dispatch;

import com.tornevo.core.fragment.BookOderDetailFragmentPinCode;
import com.tornevo.core.fragment.QuizMainFragment;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

public final class IndexedTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    /**
     * The parameters come in the order value, type, target, which differs from the field order, so
     * callers pass the int payload first.
     */
    public IndexedTaskRunnable(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((FontRetrievalCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            case 1:
                BookOderDetailFragmentPinCode.handleStatusCode((BookOderDetailFragmentPinCode) this.target, this.value);
                return;
            case 2:
                QuizMainFragment.invokeSubmitAnswerResponse((QuizMainFragment) this.target, this.value);
                return;
            default:
                DayPickerView.a((DayPickerView) this.target, this.value);
                return;
        }
    }
}
