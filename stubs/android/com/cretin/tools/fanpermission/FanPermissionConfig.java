package com.cretin.tools.fanpermission;

/** Stand-in for cretin FanPermission's check options, made by FanPermissionUtils.createConfig(). */
public class FanPermissionConfig {

    private final FanPermissionUtils utils;
    boolean forceAllPermissionsGranted;
    String forceDeniedPermissionTips;

    FanPermissionConfig(FanPermissionUtils utils) {
        this.utils = utils;
    }

    /** When set, permissions denied for good bring up a dialog with the tips below. */
    public FanPermissionConfig setForceAllPermissionsGranted(boolean force) {
        this.forceAllPermissionsGranted = force;
        return this;
    }

    public FanPermissionConfig setForceDeniedPermissionTips(String tips) {
        this.forceDeniedPermissionTips = tips;
        return this;
    }

    public FanPermissionUtils buildConfig() {
        return utils;
    }
}
