/*
 * Saves and reads the logged-in user's and person's records as JSON strings in the private
 * xfh_user preferences file, under the keys user and person. The readers parse the stored text
 * with JsonUtils on every call, so a missing value and text that does not parse both come back as
 * null. apply() writes to disk in the background, but reads later in this process already see the
 * new value.
 */
package com.telneria.xfh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telneria.xfh.entity.PersonEntity;
import com.telneria.xfh.entity.UserEntity;

/**
 * The logged-in user's and person's records, kept as JSON in the shared preferences.
 */
public class UserUtils {
    private static final String KEY_USER = "user";
    private static final String KEY_PERSON = "person";

    private static SharedPreferences preferences(Context context) {
        // Every call asks the Context for the same named file, so any context of the app reads and
        // writes the same values.
        return context.getSharedPreferences("xfh_user", Context.MODE_PRIVATE);
    }

    public static void setUserData(Context context, String json) {
        preferences(context).edit().putString(KEY_USER, json).apply();
    }

    public static UserEntity.DataBean getUserDataEntity(Context context) {
        // The stored JSON must be a UserEntity data object; before setUserData has run, the stored
        // value is null and so is the result.
        return JsonUtils.toModel(preferences(context).getString(KEY_USER, null), UserEntity.DataBean.class);
    }

    public static void setPersonData(Context context, String json) {
        preferences(context).edit().putString(KEY_PERSON, json).apply();
    }

    /**
     * Both id getters parse the stored person JSON again on each call and return null when nothing
     * is stored or the text fails to parse.
     */
    public static String getPersonId(Context context) {
        PersonEntity.DataBean person = getPerson(context);
        return person == null ? null : person.getPersonId();
    }

    public static String getRegistId(Context context) {
        PersonEntity.DataBean person = getPerson(context);
        return person == null ? null : person.getRegisterId();
    }

    private static PersonEntity.DataBean getPerson(Context context) {
        return JsonUtils.toModel(preferences(context).getString(KEY_PERSON, null), PersonEntity.DataBean.class);
    }
}
