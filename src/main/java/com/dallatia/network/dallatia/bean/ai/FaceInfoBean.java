/*
 * Gson model of one added face and its personal details, read from responses and nested in several
 * request beans. Identifying and image fields (id, grp_id, image1, feature, ft_version) plus name,
 * age, sex and remark have setters, while country, domicile, email, enable_chn_alarm, id_code,
 * job, nation, native_place and phone are getter-only and only filled by parsing. A parsed
 * instance still writes every non-null field back out when serialized.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaceInfoBean {
    /**
     * age and sex are boxed, so a missing value stays null and, under Gson's defaults, is left out
     * when written.
     */
    @SerializedName("age")
    private Integer age;
    @SerializedName("country")
    private String country;
    @SerializedName("domicile")
    private String domicile;
    @SerializedName("email")
    private String email;
    /**
     * Getter-only list, so code cannot replace it; it survives a parse-and-send round trip
     * unchanged.
     */
    @SerializedName("enable_chn_alarm")
    private List<Integer> enableChnAlarm;
    @SerializedName("feature")
    private String feature;
    @SerializedName("ft_version")
    private String ftVersion;
    /**
     * grp_id is a primitive long: it reads as 0 when absent and is written as 0 when unset, unlike
     * the nullable id below.
     */
    @SerializedName("grp_id")
    private long grpId;
    /**
     * Boxed, so a face without an id keeps null here and, with default Gson settings, sends no id
     * key.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("id_code")
    private String idCode;
    @SerializedName("image1")
    private String image1;
    @SerializedName("job")
    private String job;
    @SerializedName("name")
    private String name;
    @SerializedName("nation")
    private String nation;
    @SerializedName("native_place")
    private String nativePlace;
    @SerializedName("phone")
    private String phone;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sex")
    private Integer sex;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public String getDomicile() {
        return domicile;
    }

    public String getEmail() {
        return email;
    }

    public List<Integer> getEnableChnAlarm() {
        return enableChnAlarm;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFtVersion() {
        return ftVersion;
    }

    public void setFtVersion(String ftVersion) {
        this.ftVersion = ftVersion;
    }

    public long getGrpId() {
        return grpId;
    }

    public void setGrpId(long grpId) {
        this.grpId = grpId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
