package app.callback;

import java.util.List;

public interface CounsellingView extends BaseView{
    /**
     * The List is raw, so the element type is not compiler-checked.
     */
    void setCounsellingData(List list);
}
