package com.tornevo.core.fragment;

import android.os.Bundle;

import com.tornevo.core.model.TestSubjectiveModel;

/**
 * Makes the result screen of a subjective test, handed the test and whether its result is out.
 */
public final class TestSubjectiveResultNewFragmentCompanion {

    public TestSubjectiveResultNewFragment newInstance(TestSubjectiveModel model, boolean resultGenerated) {
        Bundle args = new Bundle();
        args.putSerializable("testSubjectiveModel", model);
        args.putBoolean("arg_result_generated", resultGenerated);
        TestSubjectiveResultNewFragment fragment = new TestSubjectiveResultNewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
