/*
 * Stand-in for XXPermissions' com.hjq.permissions.permission.base.IPermission (the XXPermissions
 * library is not served by any registry): one permission, known by its platform name.
 */
package com.hjq.permissions.permission.base;

import androidx.annotation.NonNull;

public interface IPermission {

    /**
     * The platform name, for example {@code android.permission.CAMERA}.
     */
    @NonNull
    String getPermissionName();
}
