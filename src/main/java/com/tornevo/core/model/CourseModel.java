/*
 * Describes one course as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName. Almost every value, including prices, counts and flags, stays a String, so
 * callers parse and compare text themselves; showEmiPay and isCombo are the only ints. Nested
 * objects carry the study material, the book, pricing plans, upsell items and subscriptions. Only
 * likesCount and courseDemoVideo have setters; every other field is filled by parsing alone, and
 * the class is Serializable so a whole course can be written out with standard Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A course; is_paid is "1" once the signed-in user has bought it.
 */
public class CourseModel implements Serializable {
    /**
     * The id is kept as a String even when it is numeric, so compare ids with equals and never
     * with ==.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("exam_category")
    private String examCategory;
    @SerializedName("sub_exam_category")
    private String subExamCategory;
    /**
     * This is a text flag, not a boolean, so compare it as a String. Expect null when the key is
     * missing, since Gson leaves absent fields unset.
     */
    @SerializedName("is_paid")
    private String isPaid;
    /**
     * This field is named with underscores, unlike its neighbours, and its getter is
     * getTest_series_id.
     */
    @SerializedName("test_series_id")
    private String test_series_id;
    /**
     * All prices arrive as text, so parse them before doing arithmetic and guard against null or
     * non-numeric values.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("price_kicker")
    private String priceKicker;
    @SerializedName("uhs_price")
    private String uhsPrice;
    @SerializedName("course_description")
    private String courseDescription;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    /**
     * The demo video and PDF are references held as text. Of the two, only courseDemoVideo can be
     * replaced later, through its setter.
     */
    @SerializedName("course_demo_video")
    private String courseDemoVideo;
    @SerializedName("course_demo_pdf")
    private String courseDemoPdf;
    @SerializedName("course_demo_pdf_title")
    private String courseDemoPdfTitle;
    @SerializedName("expiry_mode")
    private String expiryMode;
    @SerializedName("validity")
    private String validity;
    @SerializedName("validity_type")
    private String validityType;
    /**
     * Dates are kept as the raw strings the server sent; nothing in this class parses them or
     * checks their format.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    /**
     * There are five fixed feature slots rather than a list, and any slot missing from the JSON is
     * simply null.
     */
    @SerializedName("course_feature_1")
    private String courseFeature1;
    @SerializedName("course_feature_2")
    private String courseFeature2;
    @SerializedName("course_feature_3")
    private String courseFeature3;
    @SerializedName("course_feature_4")
    private String courseFeature4;
    @SerializedName("course_feature_5")
    private String courseFeature5;
    /**
     * This count has a setter, so a caller can replace it in place. Nothing in this class sends
     * the new value anywhere.
     */
    @SerializedName("likes_count")
    private String likesCount;
    /**
     * This flag is an int, unlike most flags here, so Gson leaves it 0 when the key is absent
     * instead of null.
     */
    @SerializedName("show_emi_pay")
    private int showEmiPay;
    @SerializedName("installment_amount")
    private String installmentAmount;
    /**
     * These compulsory and disable flags are all Strings, so check their values with text
     * comparison, not numeric or boolean tests.
     */
    @SerializedName("is_aadhar_mandatory")
    private String isAadharMandatory;
    @SerializedName("study_material_compulsory")
    private String studyMaterialCompulsory;
    @SerializedName("book_compulsory")
    private String bookCompulsory;
    @SerializedName("test_pass_compulsory")
    private String testPassCompulsory;
    @SerializedName("disable_discount_code")
    private String disableDiscountCode;
    @SerializedName("disable_payment")
    private String disablePayment;
    /**
     * The field and its getter are spelled enableInternationPricing, and callers must use that
     * exact spelling.
     */
    @SerializedName("enable_international_pricing")
    private String enableInternationPricing;
    @SerializedName("currency")
    private String currency;
    @SerializedName("folder_wise_course")
    private String folderWiseCourse;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("teacher_name")
    private String teacherName;
    @SerializedName("teacher_image")
    private String teacherImage;
    /**
     * Nested objects and lists are null, not empty, when the server omits them, so check for null
     * before reading or iterating.
     */
    @SerializedName("study_material")
    private StudyModel studyMaterial;
    @SerializedName("book")
    private BookModel bookModel;
    @SerializedName("pricing_plans")
    private List<CoursePricingPlansModel> pricingPlans;
    @SerializedName("upsell_items")
    private List<CourseUpSellModel> upSellModelList;
    @SerializedName("subscriptions")
    private List<CourseSubscriptionModel> subscriptions;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getUhsPrice() {
        return uhsPrice;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public String getTestPassCompulsory() {
        return testPassCompulsory;
    }

    public String getDisableDiscountCode() {
        return disableDiscountCode;
    }

    public String getDisablePayment() {
        return disablePayment;
    }

    public String getEnableInternationPricing() {
        return enableInternationPricing;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public StudyModel getStudyMaterial() {
        return studyMaterial;
    }

    public BookModel getBookModel() {
        return bookModel;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public List<CourseSubscriptionModel> getSubscriptions() {
        return subscriptions;
    }

    /**
     * This is one of only two setters in the class. It overwrites the parsed demo video in this
     * instance only.
     */
    public void setCourseDemoVideo(String courseDemoVideo) {
        this.courseDemoVideo = courseDemoVideo;
    }

    public String getCourseDemoPdfTitle() {
        return courseDemoPdfTitle;
    }

    /**
     * How the course's term shows: "0" its validity, "1" a fixed validity, "2" its start and end
     * dates.
     */
    public String getExpiryMode() {
        return expiryMode;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityType() {
        return validityType;
    }

    /**
     * This field is declared after the getters, yet Gson binds it by annotation like the rest, so
     * its position in the class does not matter. A missing key leaves it 0.
     */
    @SerializedName("is_combo")
    private int isCombo;

    public int getIsCombo() {
        return isCombo;
    }

    /**
     * These counts come as Strings, so parse them before comparing sizes. Compared as text, "10"
     * sorts before "9".
     */
    @SerializedName("video_count")
    private String videoCount;
    @SerializedName("pdf_count")
    private String pdfCount;
    @SerializedName("test_count")
    private String testCount;
    /**
     * Another text flag; it is null when the key is absent.
     */
    @SerializedName("access_requested")
    private String accessRequested;

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getAccessRequested() {
        return accessRequested;
    }

    /**
     * These are text flags as well. A null-proof check compares the constant first, as
     * "1".equals(getIsFeatured()), because a missing key gives null.
     */
    @SerializedName("is_featured")
    private String isFeatured;

    /**
     * "1" for a course the course home features.
     */
    public String getIsFeatured() {
        return isFeatured;
    }

    @SerializedName("is_folder")
    private String isFolder;

    /**
     * "1" for a folder of folder courses on a folder level, not a course.
     */
    public String getIsFolder() {
        return isFolder;
    }
}
