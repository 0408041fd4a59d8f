package app.callback;

import java.util.List;

public interface InstructorsView extends BaseView {
    /**
     * Raw List: the compiler does not check what the list holds.
     */
    void setInstructors(List instructors);
}
