/*
 * Stand-in for XXPermissions' com.hjq.permissions.permission.PermissionLists (the XXPermissions
 * library is not served by any registry): the permissions the app asks for.
 */
package com.hjq.permissions.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    @NonNull
    public static IPermission getCameraPermission() {
        return new NamedPermission(Manifest.permission.CAMERA);
    }

    /**
     * A runtime permission from Android 13 (API 33); below that XXPermissions reads the
     * notification switch instead.
     */
    @NonNull
    public static IPermission getPostNotificationsPermission() {
        return new NamedPermission(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static final class NamedPermission implements IPermission {
        private final String mName;

        NamedPermission(String name) {
            mName = name;
        }

        @NonNull
        @Override
        public String getPermissionName() {
            return mName;
        }

        @NonNull
        @Override
        public String toString() {
            return mName;
        }
    }
}
