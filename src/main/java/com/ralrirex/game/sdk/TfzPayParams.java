/*
 * Carries one order's fields from the game to TfzPlatform.tfzPay, which flattens them with Gson in
 * ReqMsgUtil.request. Each field's name becomes a query key, so renaming a field renames the key
 * the pay page receives.
 */
package com.ralrirex.game.sdk;

public class TfzPayParams {
    private String sid;
    private String serverId;
    private String roleId;
    private String roleName;
    /**
     * Gson writes this as a JSON number and ReqMsgUtil reads it back as a string, so 10 becomes
     * "10".
     */
    private int roleLevel;
    private String productName;
    private String price;
    private String extension;

    public void setSid(String sid) { this.sid = sid; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setPrice(String price) { this.price = price; }
    public void setExtension(String extension) { this.extension = extension; }
}
