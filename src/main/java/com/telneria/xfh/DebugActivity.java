/*
 * An activity that calls finish right after its base onCreate, so it closes as soon as it is
 * created.
 */
package com.telneria.xfh;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class DebugActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
