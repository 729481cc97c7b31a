/*
 * Describes one game role on one server, passed with an action type to Channel.uploadRoleInfo when
 * ChannelApi.uploadRoleInfo is called. Identity, level, VIP level, balance and party name have
 * getters for a channel to read. The rebirth level, specific server id, server start time, combat
 * power and the two role times can only be set here.
 */
package com.velvonex.base.bean;

/**
 * 角色信息
 */
public class Role {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Plain int counters with no range check; zero is the value until a setter runs.
     */
    private int roleLevel;
    private int rebirthLevel;
    private int vipLevel;
    private int balance;
    private String partyName;
    private String specificServerId;
    /**
     * Held as an int, unlike the two role times below, which are long, so it cannot hold a value
     * past Integer.MAX_VALUE.
     */
    private int serverStartTime;
    private int combatPower;
    /**
     * Both role times are long and are stored exactly as the setters receive them; no unit is
     * enforced here.
     */
    private long roleCreateTime;
    private long roleUpdateTime;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRebirthLevel(int rebirthLevel) {
        this.rebirthLevel = rebirthLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setSpecificServerId(String specificServerId) {
        this.specificServerId = specificServerId;
    }

    public void setServerStartTime(int serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public void setCombatPower(int combatPower) {
        this.combatPower = combatPower;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleUpdateTime(long roleUpdateTime) {
        this.roleUpdateTime = roleUpdateTime;
    }
}
