package com.cretin.tools.fanpermission;

/** Stand-in for cretin FanPermission FanPermissionListener: the outcome of a permission check. */
public interface FanPermissionListener {
    void permissionRequestSuccess();

    /** forceDeniedPermissions: denied with "don't ask again". */
    void permissionRequestFail(String[] grantedPermissions, String[] deniedPermissions, String[] forceDeniedPermissions);
}
