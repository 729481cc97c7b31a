/*
 * Each public method looks up a resource id by name in the app's own package, with the resource
 * type fixed by the method.
 */
package com.velvonex.base.utils;

import android.content.Context;

/**
 * 按名称查找应用包内的资源 id
 */
public class ResourceUtils {

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists, so callers should
        // check for 0 before using the id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
