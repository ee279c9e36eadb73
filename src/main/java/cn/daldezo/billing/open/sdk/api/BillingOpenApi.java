/*
 * Builds Feign HTTP client proxies for the billing open API from one ApiConfig. builder returns an
 * OpenApiBuilder, whose constructor sets up one Feign.Builder with Gson JSON encoding and
 * decoding, both interceptors and an OkHttp client. Each build method targets interfaces at
 * config.getBaseUrl() and either returns the proxy directly or groups several proxies in a
 * LimitQuota, Quota or ValidityQuota holder. Every proxy from one OpenApiBuilder therefore shares
 * that setup and config.
 */
package cn.daldezo.billing.open.sdk.api;

import cn.daldezo.billing.open.sdk.api.a.AccountApi;
import cn.daldezo.billing.open.sdk.api.lq.LimitPurchaseRecordApi;
import cn.daldezo.billing.open.sdk.api.lq.LimitQuotaApi;
import cn.daldezo.billing.open.sdk.api.lq.LimitUsageRecordApi;
import cn.daldezo.billing.open.sdk.api.q.PurchaseRecordApi;
import cn.daldezo.billing.open.sdk.api.q.QuotaApi;
import cn.daldezo.billing.open.sdk.api.q.UsageRecordApi;
import cn.daldezo.billing.open.sdk.api.vq.ValidityPurchaseRecordApi;
import cn.daldezo.billing.open.sdk.api.vq.ValidityQuotaApi;
import cn.daldezo.billing.open.sdk.config.ApiConfig;
import cn.daldezo.billing.open.sdk.interceptor.CustomRequestInterceptor;
import cn.daldezo.billing.open.sdk.interceptor.CustomResponseInterceptor;

import feign.Feign;
import feign.gson.GsonDecoder;
import feign.gson.GsonEncoder;
import feign.okhttp.OkHttpClient;

public final class BillingOpenApi {

    public static OpenApiBuilder builder(ApiConfig config) {
        return new OpenApiBuilder(config);
    }

    /**
     * Private and empty, so the class acts only as a namespace for builder and the nested types.
     */
    private BillingOpenApi() {
    }

    public static final class OpenApiBuilder {

        /**
         * Configured once in the constructor and reused by every build method, so all proxies from
         * this builder share its encoder, decoder, interceptor and client instances.
         */
        private final Feign.Builder feignBuilder;

        private final ApiConfig config;

        private OpenApiBuilder(ApiConfig config) {
            // CustomRequestInterceptor is given the same config whose base URL the proxies target.
            // GsonEncoder turns body parameters into JSON, and GsonDecoder turns response bodies
            // into the declared return types, such as PageVo.
            feignBuilder = Feign.builder()
                    .encoder(new GsonEncoder())
                    .decoder(new GsonDecoder())
                    .requestInterceptor(new CustomRequestInterceptor(config))
                    .responseInterceptor(new CustomResponseInterceptor())
                    .client(new OkHttpClient());
            this.config = config;
        }

        /**
         * Each call targets AccountApi again and returns a new proxy rather than a cached one.
         */
        public AccountApi buildAccount() {
            return feignBuilder.target(AccountApi.class, config.getBaseUrl());
        }

        /**
         * Unlike buildAccount, the quota builders create all of a group's proxies at once in the
         * holder's constructor, and each call yields a new holder.
         */
        public LimitQuota buildLimitQuota() {
            return new LimitQuota(feignBuilder, config);
        }

        public Quota buildQuota() {
            return new Quota(feignBuilder, config);
        }

        public ValidityQuota buildValidityQuota() {
            return new ValidityQuota(feignBuilder, config);
        }

    }

    public static final class LimitQuota {

        private final LimitPurchaseRecordApi limitPurchaseRecordApi;
        private final LimitQuotaApi limitQuotaApi;
        private final LimitUsageRecordApi limitUsageRecordApi;

        /**
         * All three proxies point at the same base URL and are told apart only by the paths in
         * their request lines.
         */
        private LimitQuota(Feign.Builder feignBuilder, ApiConfig config) {
            limitPurchaseRecordApi = feignBuilder.target(LimitPurchaseRecordApi.class, config.getBaseUrl());
            limitQuotaApi = feignBuilder.target(LimitQuotaApi.class, config.getBaseUrl());
            limitUsageRecordApi = feignBuilder.target(LimitUsageRecordApi.class, config.getBaseUrl());
        }

        /**
         * The accessors return the proxies made at construction, so repeated calls give the same
         * instance.
         */
        public LimitPurchaseRecordApi purchaseRecord() {
            return limitPurchaseRecordApi;
        }

        public LimitQuotaApi quota() {
            return limitQuotaApi;
        }

        public LimitUsageRecordApi usageRecord() {
            return limitUsageRecordApi;
        }

    }

    public static final class Quota {

        private final PurchaseRecordApi purchaseRecordApi;
        private final QuotaApi quotaApi;
        private final UsageRecordApi usageRecordApi;

        /**
         * Same shape as LimitQuota, built from the plain quota interfaces, whose request lines use
         * V1_QUOTA_URI_PREFIX.
         */
        private Quota(Feign.Builder feignBuilder, ApiConfig config) {
            purchaseRecordApi = feignBuilder.target(PurchaseRecordApi.class, config.getBaseUrl());
            quotaApi = feignBuilder.target(QuotaApi.class, config.getBaseUrl());
            usageRecordApi = feignBuilder.target(UsageRecordApi.class, config.getBaseUrl());
        }

        public PurchaseRecordApi purchaseRecord() {
            return purchaseRecordApi;
        }

        public QuotaApi quota() {
            return quotaApi;
        }

        public UsageRecordApi usageRecord() {
            return usageRecordApi;
        }

    }

    /**
     * Holds only two proxies, with no usage record accessor as the other holders have.
     */
    public static final class ValidityQuota {

        private final ValidityPurchaseRecordApi validityPurchaseRecordApi;
        private final ValidityQuotaApi validityQuotaApi;

        private ValidityQuota(Feign.Builder feignBuilder, ApiConfig config) {
            validityPurchaseRecordApi = feignBuilder.target(ValidityPurchaseRecordApi.class, config.getBaseUrl());
            validityQuotaApi = feignBuilder.target(ValidityQuotaApi.class, config.getBaseUrl());
        }

        public ValidityPurchaseRecordApi purchaseRecord() {
            return validityPurchaseRecordApi;
        }

        public ValidityQuotaApi quota() {
            return validityQuotaApi;
        }

    }

}
