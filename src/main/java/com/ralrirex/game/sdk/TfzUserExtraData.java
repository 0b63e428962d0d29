/*
 * Role data the game reports through TfzPlatform.tfzSubmitExtendData. Gson turns every field into
 * a request key of the same name, and the sid and roleID getters supply the role that is stored
 * locally.
 */
package com.ralrirex.game.sdk;

public class TfzUserExtraData {
    private int dataType;
    private String sid;
    private String roleID;
    private String roleName;
    private String roleLevel;

    public void setDataType(int dataType) { this.dataType = dataType; }
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
}
