package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app's configuration as the server sends it.
 */
public class ConfigurationModel {
    @SerializedName("basic")
    private BasicConfigurationModel basic;
    @SerializedName("course")
    private CourseConfigurationModel course;
    @SerializedName("enable_refer_earn")
    private String enableReferEarn;
    @SerializedName("social_links")
    private List<SocialLinksModel> socialLinks;
    @SerializedName("quiz")
    private QuizConfigurationModel quiz;

    public BasicConfigurationModel getBasic() {
        return basic;
    }

    public CourseConfigurationModel getCourse() {
        return course;
    }

    public String getEnableReferEarn() {
        return enableReferEarn;
    }

    /**
     * The institute's social links; none when the configuration lists none.
     */
    public List<SocialLinksModel> getSocialLinks() {
        return socialLinks;
    }

    @SerializedName("job_alerts")
    private JobAlertsConfigurationModel jobAlerts;

    public JobAlertsConfigurationModel getJobAlerts() {
        return jobAlerts;
    }

    public QuizConfigurationModel getQuiz() {
        return quiz;
    }

    @SerializedName("current_affairs")
    private CurrentAffairsConfigurationModel currentAffairs;

    public CurrentAffairsConfigurationModel getCurrentAffairs() {
        return currentAffairs;
    }

    @SerializedName("study_material")
    private StudyMaterialConfigurationModel studyMaterial;

    /**
     * The study material settings; null when the configuration has none.
     */
    public StudyMaterialConfigurationModel getStudyMaterial() {
        return studyMaterial;
    }

    @SerializedName("test")
    private TestConfigurationModel test;

    /**
     * The tests' settings; all off when the configuration has none.
     */
    public TestConfigurationModel getTest() {
        return test == null ? new TestConfigurationModel() : test;
    }

    @SerializedName("social")
    private SocialConfigurationModel social;

    /**
     * The support links' switches; empty switches when the configuration has none.
     */
    public SocialConfigurationModel getSocial() {
        return social == null ? new SocialConfigurationModel() : social;
    }
}
