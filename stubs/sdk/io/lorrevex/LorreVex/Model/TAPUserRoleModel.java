/* Stand-in for the LorreVex chat SDK's user role, embedded in TAPUserModel (columns code, roleName, roleIconURL). */
package io.lorrevex.LorreVex.Model;

import androidx.room.ColumnInfo;

public class TAPUserRoleModel {
    private String code;
    @ColumnInfo(name = "roleName")
    private String name;
    @ColumnInfo(name = "roleIconURL")
    private String iconURL;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }
}
