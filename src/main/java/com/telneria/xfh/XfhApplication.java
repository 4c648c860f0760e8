/*
 * Starts the app: once the base application is up, it builds the network config with this
 * application and the base_url string resource, and init publishes it for later requests.
 */
package com.telneria.xfh;

import com.telneria.xxp.network.rx.RxNetBuilder;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Publishes the network config before any screen runs.
 */
public class XfhApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // RetrofitClient reads the published config when it builds its service, so this has to run
        // before any request is made.
        RxNetBuilder.created()
                .withApplication(this)
                .withBaserUrl(getString(R.string.base_url))
                .init();
    }
}
