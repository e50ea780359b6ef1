/*
 * Stand-in for the LorreVex chat SDK's user model, the Room entity of the MyContact table that the
 * in-repo TAPMyContactDao_Impl maps (column names in the annotations).
 */
package io.lorrevex.LorreVex.Model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MyContact")
public class TAPUserModel {
    @PrimaryKey
    @NonNull
    private String userID;
    private String xcUserID;
    @ColumnInfo(name = "name")
    private String fullname;
    private String username;
    private String email;
    @ColumnInfo(name = "phoneNumber")
    private String phone;
    private String phoneWithCode;
    private String bio;
    private Long lastLogin;
    private Long lastActivity;
    private Boolean requireChangePassword;
    private Long created;
    private Long updated;
    private Long deleted;
    @ColumnInfo(name = "isRequestPending")
    private Boolean requestPending;
    @ColumnInfo(name = "isEmailVerified")
    private Boolean emailVerified;
    @ColumnInfo(name = "isPhoneVerified")
    private Boolean phoneVerified;
    @ColumnInfo(name = "isRequestAccepted")
    private Boolean requestAccepted;
    @ColumnInfo(name = "isOnline")
    private Boolean online;
    private Integer countryID;
    private String countryCallingCode;
    private Integer isContact;
    @Embedded
    private TAPImageURL imageURL;
    @Embedded
    private TAPUserRoleModel userRole;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getXcUserID() {
        return xcUserID;
    }

    public void setXcUserID(String xcUserID) {
        this.xcUserID = xcUserID;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneWithCode() {
        return phoneWithCode;
    }

    public void setPhoneWithCode(String phoneWithCode) {
        this.phoneWithCode = phoneWithCode;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public Long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Long getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(Long lastActivity) {
        this.lastActivity = lastActivity;
    }

    public Boolean getRequireChangePassword() {
        return requireChangePassword;
    }

    public void setRequireChangePassword(Boolean requireChangePassword) {
        this.requireChangePassword = requireChangePassword;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Long getDeleted() {
        return deleted;
    }

    public void setDeleted(Long deleted) {
        this.deleted = deleted;
    }

    public Boolean getRequestPending() {
        return requestPending;
    }

    public void setRequestPending(Boolean requestPending) {
        this.requestPending = requestPending;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public Boolean getRequestAccepted() {
        return requestAccepted;
    }

    public void setRequestAccepted(Boolean requestAccepted) {
        this.requestAccepted = requestAccepted;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public Integer getCountryID() {
        return countryID;
    }

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }

    public Integer getIsContact() {
        return isContact;
    }

    public void setIsContact(Integer isContact) {
        this.isContact = isContact;
    }

    public TAPImageURL getImageURL() {
        return imageURL;
    }

    public void setImageURL(TAPImageURL imageURL) {
        this.imageURL = imageURL;
    }

    public TAPUserRoleModel getUserRole() {
        return userRole;
    }

    public void setUserRole(TAPUserRoleModel userRole) {
        this.userRole = userRole;
    }
}
