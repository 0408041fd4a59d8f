/*
 * Holds one attempt at a subjective test as read from JSON, from the answer sheet link and remark
 * sent in to the marks, rank, total and result PDF. It implements Serializable so that it can be
 * written inside a serialized TestSubjectiveModel, whose attempt field holds it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's attempt at a subjective test: the answer sheet uploaded and, once checked, its marks.
 */
public class TestSubjectiveResultModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("test_id")
    private String testId;
    @SerializedName("response_pdf_link")
    private String responsePdfLink;
    @SerializedName("remark")
    private String remark;
    /**
     * attempt_datetime and result_datetime are kept as raw text, and no parsing happens here.
     */
    @SerializedName("attempt_datetime")
    private String attemptDatetime;
    /**
     * "1" once the answer sheet is checked.
     */
    @SerializedName("result_status")
    private String resultStatus;
    /**
     * Marks, rank and total are Strings as sent, so arithmetic or sorting on them needs parsing
     * first, and each is null when its key is absent.
     */
    @SerializedName("marks_obtained")
    private String marksObtained;
    @SerializedName("result_datetime")
    private String resultDatetime;
    @SerializedName("result_pdf_link")
    private String resultPdfLink;
    @SerializedName("rank")
    private String rank;
    @SerializedName("total")
    private String total;

    public String getId() {
        return id;
    }

    public String getTestId() {
        return testId;
    }

    public String getResponsePdfLink() {
        return responsePdfLink;
    }

    public String getRemark() {
        return remark;
    }

    public String getAttemptDatetime() {
        return attemptDatetime;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getResultDatetime() {
        return resultDatetime;
    }

    public String getResultPdfLink() {
        return resultPdfLink;
    }

    public String getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }
}
