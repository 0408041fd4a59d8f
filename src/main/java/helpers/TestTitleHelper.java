package helpers;

import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestUiTypes;

/**
 * Reads what a test's screens go by from its title: the UI type its ui_type names (DEFAULT when
 * it names none of them).
 */
public class TestTitleHelper {
    private TestUiTypes testUiType = TestUiTypes.DEFAULT;

    public void applyTestTitle(TestTitleModel testTitle) {
        testUiType = TestUiTypes.DEFAULT;
        for (TestUiTypes type : TestUiTypes.values()) {
            if (type.value.equals(testTitle.getUiType())) testUiType = type;
        }
    }

    public TestUiTypes getTestUiType() {
        return testUiType;
    }
}
