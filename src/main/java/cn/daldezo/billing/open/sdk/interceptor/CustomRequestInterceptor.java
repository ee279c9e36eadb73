/*
 * Feign interceptor that adds the app id and a timestamp to requests and signs them. GET and
 * DELETE get the fields as query parameters, while POST, PUT and PATCH have their JSON body
 * parsed, extended and rewritten. Any other method gets no extra fields but still gets an X-Sign
 * header, signed with an empty extUserId. The signature covers app id, extUserId and timestamp, so
 * a timestamp the caller already set is kept and signed as given.
 */
package cn.daldezo.billing.open.sdk.interceptor;

import cn.daldezo.billing.open.sdk.config.ApiConfig;
import cn.daldezo.billing.open.sdk.util.SignUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 自定义请求拦截器
 *
 */
public class CustomRequestInterceptor implements RequestInterceptor {

    /**
     * Numbers in parsed bodies stay lazily parsed, so long values such as timestamps are not
     * turned into doubles and do not lose precision when the body is written back.
     */
    public static final Gson GSON =
            new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    private final ApiConfig config;

    @SuppressWarnings("unchecked")
    @Override
    public void apply(RequestTemplate template) {
        String extUserId = "";
        long timestamp = System.currentTimeMillis();
        switch (template.request().httpMethod()) {
            case GET:
            case DELETE:
                // Requires an extUserId query parameter; without it get returns null and this line
                // throws.
                extUserId = template.queries().get("extUserId").iterator().next();
                template.query("appId", config.getAppId());
                if (!template.queries().containsKey("timestamp")) {
                    template.query("timestamp", String.valueOf(timestamp));
                } else {
                    // An existing timestamp is reused so the signature matches the value actually
                    // sent, e.g. timestamp=1000 is signed as 1000, not the current time.
                    timestamp = Long.parseLong(template.queries().get("timestamp").iterator().next());
                }
                break;
            case POST:
            case PUT:
            case PATCH:
                HashMap<String, Object> body =
                        GSON.fromJson(new String(template.body(), StandardCharsets.UTF_8), HashMap.class);
                // The body must be a JSON object with an extUserId field, or this throws.
                extUserId = body.get("extUserId").toString();
                body.put("appId", config.getAppId());
                if (!body.containsKey("timestamp")) {
                    body.put("timestamp", timestamp);
                } else {
                    // The lazy number policy yields a Number here, so longValue recovers the
                    // caller's timestamp exactly.
                    timestamp = ((Number) body.get("timestamp")).longValue();
                }
                template.body(GSON.toJson(body));
                break;
            default:
                break;
        }
        // 设置签名
        template.header("X-Sign", sign(extUserId, timestamp));
    }

    private String sign(String extUserId, long timestamp) {
        // With an empty private key the request still carries X-Sign, but with an empty value.
        if (config.getPrivateKey().isEmpty()) {
            return "";
        }
        // E.g. appId a1, extUserId u9 and timestamp 1700 give the text a1_u9_1700.
        String text = config.getAppId() + "_" + extUserId + "_" + timestamp;
        return SignUtil.sign(text, config.getPrivateKey());
    }

    public CustomRequestInterceptor(ApiConfig config) {
        this.config = config;
    }
}
