package com.tornevo.core.adapter;

import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;

/**
 * A list of PDF tests' screen: a test's attempt (on its OMR sheet) and result.
 */
public interface TestPdfListener {
    void setTestStatus(TestOmrTestStatus status);

    /**
     * The server's attempt count is in: a reattempt asked for, or the attempts used up.
     */
    void reattemptStatus(TestPdfModel testPdfModel, boolean isReattempt, boolean maxAttemptReached);

    /**
     * Asks the server for the test's attempts; call is true for a reattempt.
     */
    void checkAttempts(TestPdfModel testPdfModel, boolean call);

    TestOmrModel getTestOmr(TestPdfModel testPdfModel);

    boolean isTestOMRPresent(TestPdfModel testPdfModel);

    void startOmrTest(TestPdfModel testPdfModel);

    void showOmrResult(TestPdfModel testPdfModel);
}
