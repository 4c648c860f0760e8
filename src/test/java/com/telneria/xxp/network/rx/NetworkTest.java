/*
 * Checks RxNet's configuration and SimpleModel against the backend under Robolectric. callBack
 * stores whatever arrives, either the parsed body or the mapped error, in result, and each test
 * polls result with TestSupport.waitFor until it is set.
 */
package com.telneria.xxp.network.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.telneria.xfh.TestSupport;
import com.telneria.xfh.entity.ErrorEntity;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final RxCallBack<ErrorEntity> callBack = new RxCallBack<ErrorEntity>() {
        @Override
        public void onSucessed(ErrorEntity data) {
            result.set(data);
        }

        @Override
        public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
            result.set(throwable);
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void configIsPublishedByInitAndItsInterceptorsSeeTheRequests() throws Exception {
        String baseUrl = RxNet.getConfig().getBaserUrl();
        // init with null clears the config, so getConfig throws; the builder's init then publishes
        // it again with the same base URL plus an interceptor that records each request URL and
        // must call proceed for the request to go on.
        RxNet.init((RxNet) null);
        assertThrows(RuntimeException.class, RxNet::getConfig);
        AtomicReference<String> seen = new AtomicReference<>();
        RxNetBuilder.created().withBaserUrl(baseUrl).withInterceptors(chain -> {
            seen.set(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).init();
        new SimpleModel<ErrorEntity>().getData("personZWY/wx/hatchRegister/passwordLogin2", null, callBack);
        TestSupport.waitFor(() -> result.get() != null);
        // The request URL is the base URL with the path appended as is.
        assertEquals(baseUrl + "personZWY/wx/hatchRegister/passwordLogin2", seen.get());
    }

    @Test
    public void simpleModelParsesTheBodyIntoItsTypeAndHandsOnHttpErrors() throws Exception {
        new SimpleModel<ErrorEntity>().getData("personZWY/wx/hatchRegister/passwordLogin2",
                Collections.singletonMap("mobile", "13800138000"), callBack);
        TestSupport.waitFor(() -> result.get() != null);
        assertEquals("密码错误", ((ErrorEntity) result.get()).data);
        // Cleared so that the wait below sees only the next answer.
        result.set(null);
        new SimpleModel<ErrorEntity>().getData("personZWY/wx/none", null, callBack);
        TestSupport.waitFor(() -> result.get() != null);
        // An unknown path gets HTTP 404, which reaches onFailed as a ResponseThrowable carrying
        // that code.
        assertEquals(404, ((ResultExceptionUtils.ResponseThrowable) result.get()).code);
    }
}
