/*
 * Starts one BillingServiceStub for the whole class and shares four clients, built from a single
 * builder, across all tests. Each test takes a fresh external user id from newUser, so accounts,
 * quotas and records made by one test never show up in another. Tests charge, consume, check,
 * adjust and delete through the SDK, then read the resulting pages back and compare limits, usage,
 * dates and record fields. Refusals are asserted by error code through assertError. The helpers at
 * the end fix page 1 and size 10, and those returning builders let a test add date filters first.
 */
package cn.daldezo.billing.open.sdk.api;

import cn.daldezo.billing.open.sdk.api.a.AccountApi;
import cn.daldezo.billing.open.sdk.config.ApiConfig;
import cn.daldezo.billing.open.sdk.dto.a.AccountDeletingDto;
import cn.daldezo.billing.open.sdk.dto.a.AccountExistenceCheckingDto;
import cn.daldezo.billing.open.sdk.dto.pr.LimitPurchaseRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.pr.PurchaseRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.pr.ValidityPurchaseRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.pr.vo.LimitPurchaseRecordVo;
import cn.daldezo.billing.open.sdk.dto.pr.vo.PurchaseRecordVo;
import cn.daldezo.billing.open.sdk.dto.pr.vo.ValidityPurchaseRecordVo;
import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaChargingDto;
import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaCheckingDto;
import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaConsumingDto;
import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustmentRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaChargingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCheckingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaConsumingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.ValidityQuotaChargingDto;
import cn.daldezo.billing.open.sdk.dto.q.ValidityQuotaCheckingDto;
import cn.daldezo.billing.open.sdk.dto.q.ValidityQuotaQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.vo.LimitQuotaVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.PeriodVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaCapacityAdjustmentRecordVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaItemVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.ValidityQuotaVo;
import cn.daldezo.billing.open.sdk.dto.ur.LimitUsageRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.ur.UsageRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.ur.vo.UsageRecordVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.enumeration.PeriodUnitEnum;
import cn.daldezo.billing.open.sdk.enumeration.PurchaseChannelEnum;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.interceptor.CustomRequestInterceptor;
import cn.daldezo.billing.open.stub.BillingServiceStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import feign.Request;
import feign.RequestTemplate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Every job of the SDK, through BillingOpenApi against the stand-in billing service of stubs/,
 * which checks X-Sign with the public half of a key pair made here.
 */
class BillingOpenApiTest {

    /**
     * Taken once at class load in ISO yyyy-MM-dd form, the same form the created- and expiry-date
     * filters below are given.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * These fields are filled by startStub before any test runs and shared by every test.
     */
    private static BillingServiceStub stub;
    private static String baseUrl;
    private static String privateKey;
    private static AccountApi account;
    private static BillingOpenApi.Quota quota;
    private static BillingOpenApi.LimitQuota limitQuota;
    private static BillingOpenApi.ValidityQuota validityQuota;
    /**
     * Counter behind newUser; it only grows, so no two tests in a run share a user.
     */
    private static int users;

    @BeforeAll
    static void startStub() throws Exception {
        // A fresh 2048-bit RSA pair per run: the private half signs requests and the public half
        // goes to the stub for checking.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        // getEncoded on an RSA private key yields PKCS#8 bytes, the form SignUtil decodes.
        privateKey = Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded());
        // The public key is handed over X.509-encoded, which is what getEncoded returns for an RSA
        // public key.
        stub = new BillingServiceStub(0, Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        // baseUrl must be set here, before config is first called, because config reads it.
        baseUrl = "http://127.0.0.1:" + stub.start();
        // One builder for app1 yields all four shared clients, so they sign with the same key and
        // act for the same app.
        BillingOpenApi.OpenApiBuilder builder = BillingOpenApi.builder(config("app1", privateKey));
        account = builder.buildAccount();
        quota = builder.buildQuota();
        limitQuota = builder.buildLimitQuota();
        validityQuota = builder.buildValidityQuota();
    }

    @AfterAll
    static void stopStub() {
        // Stops the stub once every test has finished.
        stub.stop();
    }

    @Test
    void buildsClientsThatCallTheServiceForTheConfiguredApp() throws Exception {
        // The account exists only for app1; app2 uses the same key, so its signed calls pass but
        // find nothing.
        String user = newUser();
        limitQuota.quota().charge(limitCharge(user, 5L, null));
        BillingOpenApi.OpenApiBuilder otherApp = BillingOpenApi.builder(config("app2", privateKey));

        // Accounts are kept per app id: app2 gets ACCOUNT_NOT_FOUND and zero totals from all three
        // quota kinds, while app1 still sees the account at the end.
        assertError("ACCOUNT_NOT_FOUND", () -> otherApp.buildAccount().checkExistence(existence(user)));
        assertEquals(0L, otherApp.buildQuota().quota().query(quotaQuery(user).build()).getTotalElements());
        assertEquals(0L, otherApp.buildLimitQuota().quota().query(limitQuotaQuery(user)).getTotalElements());
        assertEquals(0L, otherApp.buildValidityQuota().quota().query(validityQuotaQuery(user).build()).getTotalElements());
        account.checkExistence(existence(user));
    }

    @Test
    void checksAccountExistence() throws Exception {
        String user = newUser();
        // Before any charge the user has no account; the validity charge below is what creates it.
        assertError("ACCOUNT_NOT_FOUND", () -> account.checkExistence(existence(user)));

        validityQuota.quota().charge(validityCharge(user, 1));
        account.checkExistence(existence(user));
    }

    @Test
    void deletesAccountForciblyOrOnlyWhenNothingIsLeft() throws Exception {
        String inUse = newUser();
        // A limit quota of 5 that is never consumed still counts as holdings.
        limitQuota.quota().charge(limitCharge(inUse, 5L, null));
        // A non-forcible delete is refused with ACCOUNT_IN_USE and leaves the account in place, as
        // the next check shows.
        assertError("ACCOUNT_IN_USE", () -> account.delete(deletion(inUse, false)));
        account.checkExistence(existence(inUse));
        // A forcible delete removes the account and its purchase records too, so the later record
        // total is 0.
        account.delete(deletion(inUse, true));
        assertError("ACCOUNT_NOT_FOUND", () -> account.checkExistence(existence(inUse)));
        assertEquals(0L, limitQuota.purchaseRecord().query(limitPurchaseQuery(inUse)).getTotalElements());

        String usedUp = newUser();
        // Charging 2 and consuming 2 leaves nothing, so the plain delete below succeeds without
        // forcing.
        limitQuota.quota().charge(limitCharge(usedUp, 2L, null));
        limitQuota.quota().consume(limitConsumption(usedUp, 2L));
        account.delete(deletion(usedUp, false));
        // Once deleted, even a forcible delete fails with ACCOUNT_NOT_FOUND.
        assertError("ACCOUNT_NOT_FOUND", () -> account.delete(deletion(usedUp, true)));
    }

    @Test
    void chargesEachKindOfQuota() throws Exception {
        String user = newUser();
        // Two plain charges build two items in one quota: 5 for 1 day and 7 for 2 days.
        quota.quota().charge(plainCharge(user, 5L, 1));
        quota.quota().charge(plainCharge(user, 7L, 2));
        // Limit charges add up to one limit, 5 + 7 = 12, rather than forming separate items.
        limitQuota.quota().charge(limitCharge(user, 5L, null));
        limitQuota.quota().charge(limitCharge(user, 7L, null));
        // Validity charges stack their periods: 1 day, then 2 more days.
        validityQuota.quota().charge(validityCharge(user, 1));
        validityQuota.quota().charge(validityCharge(user, 2));

        List<QuotaItemVo> items = quota.quota().query(quotaQuery(user).build()).getContent().get(0).getItems();
        assertEquals(2, items.size());
        // Items come back in charge order, so index 1 is the 7-unit, 2-day item; only the date
        // part of its expiry is compared.
        assertEquals(7L, items.get(1).getLimit());
        assertEquals(0L, items.get(1).getUsage());
        assertEquals(daysAfter(items.get(1).getCreatedDate(), 2), items.get(1).getExpiryDate().substring(0, 10));
        LimitQuotaVo limit = limitQuota.quota().query(limitQuotaQuery(user)).getContent().get(0);
        assertEquals(12L, limit.getLimit());
        assertEquals(0L, limit.getUsage());
        List<ValidityPurchaseRecordVo> records = validityQuota.purchaseRecord().query(validityPurchaseQuery(user).build()).getContent();
        // The first validity purchase has no earlier expiry, while the second records the first
        // one's expiry as its original, showing that it extended it.
        assertNull(records.get(0).getOriginalExpiryDate());
        assertEquals(records.get(0).getExpiryDate(), records.get(1).getOriginalExpiryDate());
        ValidityQuotaVo validity = validityQuota.quota().query(validityQuotaQuery(user).build()).getContent().get(0);
        // 1 + 2 = 3 days after creation.
        assertEquals(daysAfter(validity.getCreatedDate(), 3), validity.getExpiryDate().substring(0, 10));
    }

    @Test
    void consumesSoonestExpiringItemsFirstAndLimitQuotaUsage() throws Exception {
        String user = newUser();
        // The first item (index 0) expires in 2 days and the second (index 1) in 1 day.
        quota.quota().charge(plainCharge(user, 5L, 2));
        quota.quota().charge(plainCharge(user, 5L, 1));
        limitQuota.quota().charge(limitCharge(user, 10L, null));

        // 7 is taken from the soonest-expiring item first: all 5 from index 1, then the remaining
        // 2 from index 0.
        quota.quota().consume(consumption(user, 7L));
        // The limit quota simply records usage 4 out of its limit of 10.
        limitQuota.quota().consume(limitConsumption(user, 4L));

        List<QuotaItemVo> items = quota.quota().query(quotaQuery(user).build()).getContent().get(0).getItems();
        assertEquals(2L, items.get(0).getUsage());
        assertEquals(5L, items.get(1).getUsage());
        assertEquals(4L, limitQuota.quota().query(limitQuotaQuery(user)).getContent().get(0).getUsage());
    }

    @Test
    void checksEachKindOfQuotaAgainstWhatIsLeft() throws Exception {
        String user = newUser();
        // A user with nothing charged fails both the plain check and a validity check with no
        // minimum period.
        assertError("QUOTA_INSUFFICIENT", () -> quota.quota().check(QuotaCheckingDto.builder().extUserId(user).amount(1L).build()));
        assertError("QUOTA_INSUFFICIENT", () -> validityQuota.quota().check(ValidityQuotaCheckingDto.builder().extUserId(user).build()));
        quota.quota().charge(plainCharge(user, 5L, 1));
        limitQuota.quota().charge(limitCharge(user, 5L, null));
        validityQuota.quota().charge(validityCharge(user, 2));

        // Exactly the 5 left passes and 6 fails, so the check is inclusive of what is left; the
        // limit quota behaves the same.
        quota.quota().check(QuotaCheckingDto.builder().extUserId(user).amount(5L).build());
        assertError("QUOTA_INSUFFICIENT", () -> quota.quota().check(QuotaCheckingDto.builder().extUserId(user).amount(6L).build()));
        limitQuota.quota().check(LimitQuotaCheckingDto.builder().extUserId(user).amount(5L).build());
        assertError("QUOTA_INSUFFICIENT", () -> limitQuota.quota().check(LimitQuotaCheckingDto.builder().extUserId(user).amount(6L).build()));
        validityQuota.quota().check(ValidityQuotaCheckingDto.builder().extUserId(user).build());
        // With 2 days of validity, a minimum of 1 day passes and a minimum of 3 days fails.
        validityQuota.quota().check(ValidityQuotaCheckingDto.builder().extUserId(user).minPeriod(days(1)).build());
        assertError("QUOTA_INSUFFICIENT", () -> validityQuota.quota().check(ValidityQuotaCheckingDto.builder().extUserId(user).minPeriod(days(3)).build()));
    }

    @Test
    void consumingMoreThanIsLeftFailsAndChangesNothing() throws Exception {
        String user = newUser();
        quota.quota().charge(plainCharge(user, 5L, 1));
        limitQuota.quota().charge(limitCharge(user, 5L, null));

        // The plain refusal carries both a code and a message from the service error body.
        BillingBusinessException plain = assertThrows(BillingBusinessException.class, () -> quota.quota().consume(consumption(user, 6L)));
        assertEquals("QUOTA_INSUFFICIENT", plain.getErrorCode());
        assertEquals("the quota does not hold enough", plain.getMessage());
        assertError("QUOTA_INSUFFICIENT", () -> limitQuota.quota().consume(limitConsumption(user, 6L)));

        // A refused consume changes nothing: usage stays 0 on both kinds and no usage record is
        // written.
        assertEquals(0L, quota.quota().query(quotaQuery(user).build()).getContent().get(0).getItems().get(0).getUsage());
        assertEquals(0L, limitQuota.quota().query(limitQuotaQuery(user)).getContent().get(0).getUsage());
        assertEquals(0L, quota.usageRecord().query(UsageRecordQueryingDto.builder().extUserId(user).pageNum(1).pageSize(10).build()).getTotalElements());
    }

    @Test
    void adjustsCapacityOfEachKindAndQueriesItsRecords() throws Exception {
        String user = newUser();
        // Each adjustment replaces the capacity rather than adding to it, so 10 then 20 leaves 20.
        quota.quota().adjustCapacity(capacity(user, 10L));
        quota.quota().adjustCapacity(capacity(user, 20L));
        limitQuota.quota().adjustCapacity(capacity(user, 30L));
        validityQuota.quota().adjustCapacity(capacity(user, 40L));

        assertEquals(20L, quota.quota().query(quotaQuery(user).build()).getContent().get(0).getCapacity());
        assertEquals(30L, limitQuota.quota().query(limitQuotaQuery(user)).getContent().get(0).getCapacity());
        assertEquals(40L, validityQuota.quota().query(validityQuotaQuery(user).build()).getContent().get(0).getCapacity());
        // Page numbers start at 1: with page size 1, page 2 holds the second of 2 adjustments, 10
        // to 20.
        PageVo<QuotaCapacityAdjustmentRecordVo> second = quota.quota().queryCapacityAdjustmentRecord(
                QuotaCapacityAdjustmentRecordQueryingDto.builder().extUserId(user).pageNum(2).pageSize(1).build());
        assertEquals(2L, second.getTotalElements());
        assertEquals(2, second.getTotalPages());
        assertEquals(10L, second.getContent().get(0).getOriginalValue());
        assertEquals(20L, second.getContent().get(0).getValue());
        assertEquals("capacity", second.getContent().get(0).getBusinessId());
        assertEquals(30L, limitQuota.quota().queryCapacityAdjustmentRecord(capacityRecordQuery(user)).getContent().get(0).getValue());
        // The first adjustment of a kind starts from an original value of 0.
        assertEquals(0L, validityQuota.quota().queryCapacityAdjustmentRecord(capacityRecordQuery(user)).getContent().get(0).getOriginalValue());
    }

    @Test
    void queriesQuotasByExpiryRange() throws Exception {
        String user = newUser();
        // Plain items expire in 1 and in 10 days, and the validity quota in 1 day.
        quota.quota().charge(plainCharge(user, 5L, 1));
        quota.quota().charge(plainCharge(user, 5L, 10));
        validityQuota.quota().charge(validityCharge(user, 1));
        String inFiveDays = LocalDate.now().plusDays(5).toString();

        // The expiry filter is applied to the items inside the plain quota: from day 5 on, only
        // the 10-day item is left in the quota.
        List<QuotaVo> plain = quota.quota().query(quotaQuery(user).expiryDateFrom(inFiveDays).build()).getContent();
        assertEquals(1, plain.get(0).getItems().size());
        assertEquals(LocalDate.now().plusDays(10).toString(), plain.get(0).getItems().get(0).getExpiryDate().substring(0, 10));
        // From today up to day 5, only the 1-day item matches.
        assertEquals(1, quota.quota().query(quotaQuery(user).expiryDateFrom(TODAY).expiryDateTo(inFiveDays).build())
                .getContent().get(0).getItems().size());
        // A validity quota ending in 1 day falls outside from day 5 on, and inside up to day 5.
        assertEquals(0L, validityQuota.quota().query(validityQuotaQuery(user).expiryDateFrom(inFiveDays).build()).getTotalElements());
        assertEquals(1L, validityQuota.quota().query(validityQuotaQuery(user).expiryDateTo(inFiveDays).build()).getTotalElements());
    }

    @Test
    void queriesPurchaseRecordsOfEachKind() throws Exception {
        String user = newUser();
        quota.quota().charge(plainCharge(user, 5L, 1));
        quota.quota().charge(plainCharge(user, 7L, 1));
        limitQuota.quota().charge(limitCharge(user, 5L, null));
        validityQuota.quota().charge(validityCharge(user, 1));
        String tomorrow = LocalDate.now().plusDays(1).toString();

        // Both charges were made today, so a range from TODAY to TODAY includes them: the bounds
        // cover the whole day.
        List<PurchaseRecordVo> plain = quota.purchaseRecord().query(PurchaseRecordQueryingDto.builder().extUserId(user)
                .pageNum(1).pageSize(10).createdDateFrom(TODAY).createdDateTo(TODAY).build()).getContent();
        assertEquals(2, plain.size());
        // Index 1 is the second item charged, the one with limit 7, whose id narrows the records
        // to its single purchase.
        String secondItem = quota.quota().query(quotaQuery(user).build()).getContent().get(0).getItems().get(1).getId();
        List<PurchaseRecordVo> ofItem = quota.purchaseRecord().query(PurchaseRecordQueryingDto.builder().extUserId(user)
                .pageNum(1).pageSize(10).quotaItemId(secondItem).build()).getContent();
        assertEquals(1, ofItem.size());
        assertEquals(7L, ofItem.get(0).getLimit());
        assertEquals(PurchaseChannelEnum.USER_PURCHASE, ofItem.get(0).getChannel());
        assertEquals(1, ofItem.get(0).getPeriod().getAmount());
        // Nothing was created tomorrow or later, so the total is 0.
        assertEquals(0L, quota.purchaseRecord().query(PurchaseRecordQueryingDto.builder().extUserId(user)
                .pageNum(1).pageSize(10).createdDateFrom(tomorrow).build()).getTotalElements());
        LimitPurchaseRecordVo limit = limitQuota.purchaseRecord().query(limitPurchaseQuery(user)).getContent().get(0);
        // The first limit purchase starts from an original limit of 0 and sets it to 5.
        assertEquals(0L, limit.getOriginalLimit());
        assertEquals(5L, limit.getLimit());
        assertEquals(PeriodUnitEnum.DAY, validityQuota.purchaseRecord().query(validityPurchaseQuery(user)
                .createdDateTo(TODAY).build()).getContent().get(0).getPeriod().getUnit());
        assertEquals(0L, validityQuota.purchaseRecord().query(validityPurchaseQuery(user)
                .createdDateFrom(tomorrow).build()).getTotalElements());
    }

    @Test
    void queriesUsageRecords() throws Exception {
        String user = newUser();
        quota.quota().charge(plainCharge(user, 5L, 1));
        limitQuota.quota().charge(limitCharge(user, 5L, null));
        // Consumes 3 of the plain 5 and 4 of the limit 5; each kind keeps its own usage records.
        quota.quota().consume(consumption(user, 3L));
        limitQuota.quota().consume(limitConsumption(user, 4L));

        UsageRecordVo plain = quota.usageRecord().query(UsageRecordQueryingDto.builder().extUserId(user)
                .pageNum(1).pageSize(10).build()).getContent().get(0);
        assertEquals(3L, plain.getAmount());
        // The business id comes from the consumption helper.
        assertEquals("use", plain.getBusinessId());
        assertEquals(4L, limitQuota.usageRecord().query(LimitUsageRecordQueryingDto.builder().extUserId(user)
                .pageNum(1).pageSize(10).build()).getContent().get(0).getAmount());
    }

    @Test
    void signsTheTimestampThatIsSentAndIsRefusedWithAnotherKey() throws Exception {
        String user = newUser();
        // A fixed timestamp given by the caller, so the test can check it is neither lost nor
        // replaced.
        long timestamp = 1700000000000L;
        limitQuota.quota().charge(limitCharge(user, 5L, timestamp));
        // The charge and the query carrying this timestamp both pass the service's signature
        // check.
        assertEquals(5L, limitQuota.quota().query(LimitQuotaQueryingDto.builder().extUserId(user)
                .timestamp(timestamp).pageNum(1).pageSize(10).build()).getContent().get(0).getLimit());
        // A raw POST template lets the request interceptor run without the service.
        RequestTemplate body = new RequestTemplate().method(Request.HttpMethod.POST)
                .body("{\"extUserId\":\"" + user + "\",\"amount\":5,\"timestamp\":" + timestamp + "}")
                .resolve(Collections.emptyMap());
        new CustomRequestInterceptor(config("app1", privateKey)).apply(body);
        JsonObject sent = JsonParser.parseString(new String(body.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        // After signing, the body still holds amount 5 and the same timestamp; both are compared
        // as their JSON text joined by an underscore.
        assertEquals("5_" + timestamp, sent.get("amount") + "_" + sent.get("timestamp"));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A private key the stub never saw.
        String otherKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        // Both another app1 key and an empty key are refused with SIGN_INVALID, on a charge and on
        // a query alike.
        for (String key : new String[]{otherKey, ""}) {
            BillingOpenApi.LimitQuota unsigned = BillingOpenApi.builder(config("app1", key)).buildLimitQuota();
            assertError("SIGN_INVALID", () -> unsigned.quota().charge(limitCharge(user, 5L, null)));
            assertError("SIGN_INVALID", () -> unsigned.quota().query(limitQuotaQuery(user)));
        }
    }

    private static void assertError(String errorCode, Executable call) {
        // The test fails if the call returns normally or throws any other type; otherwise only the
        // error code is compared.
        assertEquals(errorCode, assertThrows(BillingBusinessException.class, call).getErrorCode());
    }

    private static String daysAfter(String date, int days) {
        // Keeps the first 10 characters, the yyyy-MM-dd date part of a date-time, then adds whole
        // days; the result is in the same form as the expiry dates it is compared with.
        return LocalDate.parse(date.substring(0, 10)).plusDays(days).toString();
    }

    private static String newUser() {
        // Pre-increment makes the first id user1, then user2, and so on.
        return "user" + ++users;
    }

    private static ApiConfig config(String appId, String key) {
        // Reads the static baseUrl, so it only works once startStub has set it.
        return ApiConfig.builder().baseUrl(baseUrl).appId(appId).privateKey(key).build();
    }

    private static PeriodVo days(int days) {
        return PeriodVo.builder().amount(days).unit(PeriodUnitEnum.DAY).build();
    }

    private static AccountExistenceCheckingDto existence(String user) {
        return AccountExistenceCheckingDto.builder().extUserId(user).build();
    }

    private static AccountDeletingDto deletion(String user, boolean forcibly) {
        return AccountDeletingDto.builder().extUserId(user).forcibly(forcibly).build();
    }

    private static QuotaChargingDto plainCharge(String user, long limit, int days) {
        // Plain charges are bought by the user with a period in days.
        return QuotaChargingDto.builder().extUserId(user).limit(limit).period(days(days))
                .channel(PurchaseChannelEnum.USER_PURCHASE).channelBusinessId("order").memo("charge").build();
    }

    private static LimitQuotaChargingDto limitCharge(String user, long limit, Long timestamp) {
        // A null timestamp is passed by every test except the signing test, which fixes one; the
        // channel here is SYSTEM_ADJUSTMENT.
        return LimitQuotaChargingDto.builder().extUserId(user).timestamp(timestamp).limit(limit)
                .channel(PurchaseChannelEnum.SYSTEM_ADJUSTMENT).channelBusinessId("order").memo("charge").build();
    }

    private static ValidityQuotaChargingDto validityCharge(String user, int days) {
        return ValidityQuotaChargingDto.builder().extUserId(user).period(days(days))
                .channel(PurchaseChannelEnum.USER_PURCHASE).channelBusinessId("order").memo("charge").build();
    }

    private static QuotaConsumingDto consumption(String user, long amount) {
        // Every consumption uses business id use, which queriesUsageRecords checks.
        return QuotaConsumingDto.builder().extUserId(user).amount(amount).businessId("use").memo("consume").build();
    }

    private static LimitQuotaConsumingDto limitConsumption(String user, long amount) {
        return LimitQuotaConsumingDto.builder().extUserId(user).amount(amount).businessId("use").memo("consume").build();
    }

    private static QuotaCapacityAdjustingDto capacity(String user, long value) {
        // Every adjustment uses business id capacity, which the record query test checks.
        return QuotaCapacityAdjustingDto.builder().extUserId(user).value(value).businessId("capacity").memo("adjust").build();
    }

    /**
     * Returns the builder unbuilt, so a test can add expiry bounds before calling build.
     */
    private static QuotaQueryingDto.QuotaQueryingDtoBuilder<?, ?> quotaQuery(String user) {
        return QuotaQueryingDto.builder().extUserId(user).pageNum(1).pageSize(10);
    }

    private static LimitQuotaQueryingDto limitQuotaQuery(String user) {
        return LimitQuotaQueryingDto.builder().extUserId(user).pageNum(1).pageSize(10).build();
    }

    private static ValidityQuotaQueryingDto.ValidityQuotaQueryingDtoBuilder<?, ?> validityQuotaQuery(String user) {
        return ValidityQuotaQueryingDto.builder().extUserId(user).pageNum(1).pageSize(10);
    }

    private static QuotaCapacityAdjustmentRecordQueryingDto capacityRecordQuery(String user) {
        return QuotaCapacityAdjustmentRecordQueryingDto.builder().extUserId(user).pageNum(1).pageSize(10).build();
    }

    private static LimitPurchaseRecordQueryingDto limitPurchaseQuery(String user) {
        return LimitPurchaseRecordQueryingDto.builder().extUserId(user).pageNum(1).pageSize(10).build();
    }

    /**
     * Also left unbuilt, so created-date bounds can be added.
     */
    private static ValidityPurchaseRecordQueryingDto.ValidityPurchaseRecordQueryingDtoBuilder<?, ?> validityPurchaseQuery(String user) {
        return ValidityPurchaseRecordQueryingDto.builder().extUserId(user).pageNum(1).pageSize(10);
    }
}
