package me.goldze.mvvmhabit.utils;

import android.content.res.Resources;

/**
 * Stand-in for MVVMHabit's ConvertUtils: dp to pixels on this screen's density.
 */
public final class ConvertUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
