/*
 * Turns every non-2xx answer of the Feign client into a BillingBusinessException built from the
 * decoded error body, and lets successful answers continue down the interceptor chain to the
 * decoder. It reuses the Gson instance held by CustomRequestInterceptor, so request encoding and
 * error decoding share one JSON setup.
 */
package cn.daldezo.billing.open.sdk.interceptor;

import cn.daldezo.billing.open.sdk.dto.vo.ErrorMessageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;

import feign.InvocationContext;
import feign.Response;
import feign.ResponseInterceptor;
import feign.Util;

import java.nio.charset.StandardCharsets;

/**
 * 自定义响应拦截器
 *
 */
public class CustomResponseInterceptor implements ResponseInterceptor {

    /**
     * Hands 2xx answers on to the decoder; any other answer's {"errorCode","message"} body becomes a
     * BillingBusinessException.
     */
    @Override
    public Object intercept(InvocationContext invocationContext, Chain chain) throws Exception {
        Response response = invocationContext.response();
        // The range is half-open: 200 and 299 pass on, while 300, 400 or 500 all take the error
        // path.
        if (response.status() >= 200 && response.status() < 300) {
            return chain.next(invocationContext);
        }
        // The whole body is read as UTF-8 text here, which consumes the response stream before it
        // is parsed.
        String body = Util.toString(response.body().asReader(StandardCharsets.UTF_8));
        // Callers read the error code and message from this exception; the tests expect codes such
        // as QUOTA_INSUFFICIENT, SIGN_INVALID and ACCOUNT_NOT_FOUND.
        throw new BillingBusinessException(CustomRequestInterceptor.GSON.fromJson(body, ErrorMessageVo.class));
    }
}
