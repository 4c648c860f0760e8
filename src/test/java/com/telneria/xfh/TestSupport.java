package com.telneria.xfh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telneria.xfh.utils.UserUtils;
import com.telneria.xxp.network.rx.RxNet;

import java.util.function.BooleanSupplier;

import backend.Backend;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the backend stand-in, a stored person, waiting for answers. */
public final class TestSupport {
    /** Starts the backend stand-in at the base URL that the app has published. */
    public static void startBackend() throws Exception {
        Backend.start(RxNet.getConfig().getBaserUrl());
    }

    /** Stores the person record that a login of 13800138000 stores. */
    public static void storePerson() {
        UserUtils.setPersonData(RuntimeEnvironment.getApplication(), "{\"personId\":\"p1\",\"registerId\":\"r1\"}");
    }

    /** Runs the main looper until done holds, for 5 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
