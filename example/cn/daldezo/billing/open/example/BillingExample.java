/*
 * Example of the SDK against a running billing service, such as the stand-in in stubs/: charges,
 * checks, consumes and queries a plain quota, then shows the error of consuming more than is left.
 */
package cn.daldezo.billing.open.example;

import cn.daldezo.billing.open.sdk.api.BillingOpenApi;
import cn.daldezo.billing.open.sdk.api.q.QuotaApi;
import cn.daldezo.billing.open.sdk.config.ApiConfig;
import cn.daldezo.billing.open.sdk.dto.pr.PurchaseRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaChargingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCheckingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaConsumingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.vo.PeriodVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaItemVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaVo;
import cn.daldezo.billing.open.sdk.dto.ur.UsageRecordQueryingDto;
import cn.daldezo.billing.open.sdk.enumeration.PeriodUnitEnum;
import cn.daldezo.billing.open.sdk.enumeration.PurchaseChannelEnum;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;

/**
 * Runs one pass over a single plain quota and prints what the service reports back; any
 * BillingBusinessException other than the last one aborts main, since it is declared and not
 * caught.
 */
public class BillingExample {

    /**
     * Usage: BillingExample baseUrl appId [Base64 PKCS#8 RSA private key]
     */
    public static void main(String[] args) throws BillingBusinessException {
        // The base URL and app id are required, so fewer than two arguments fail with
        // ArrayIndexOutOfBoundsException; the private key is optional and becomes an empty string
        // when absent.
        ApiConfig config = ApiConfig.builder().baseUrl(args[0]).appId(args[1])
                .privateKey(args.length > 2 ? args[2] : "").build();
        BillingOpenApi.Quota quota = BillingOpenApi.builder(config).buildQuota();
        // A millisecond suffix gives each run a fresh external user, so the account starts empty
        // and the numbers printed below hold on reruns.
        String extUserId = "example-" + System.currentTimeMillis();

        // Ten units valid for 30 days, bought by the user; the channel business id ties the charge
        // to a purchase record printed later.
        quota.quota().charge(QuotaChargingDto.builder().extUserId(extUserId).limit(10L)
                .period(PeriodVo.builder().amount(30).unit(PeriodUnitEnum.DAY).build())
                .channel(PurchaseChannelEnum.USER_PURCHASE).channelBusinessId("order-1").memo("example").build());
        // check returns normally only if at least 3 are left; otherwise it throws and the line
        // below is never printed.
        quota.quota().check(QuotaCheckingDto.builder().extUserId(extUserId).amount(3L).build());
        System.out.println("charged 10 for " + extUserId + "; a check of 3 passed");
        // After this 7 of the 10 remain, and one usage record with business id use-1 is written.
        quota.quota().consume(QuotaConsumingDto.builder().extUserId(extUserId).amount(3L)
                .businessId("use-1").memo("example").build());

        // Only the first page of up to 10 quotas is read; a user with more would need further
        // pageNum values.
        for (QuotaVo vo : quota.quota().query(QuotaQueryingDto.builder().extUserId(extUserId)
                .pageNum(1).pageSize(10).build()).getContent()) {
            for (QuotaItemVo item : vo.getItems()) {
                System.out.println("quota " + vo.getId() + " item " + item.getId() + ": usage " + item.getUsage()
                        + " of " + item.getLimit() + ", expires " + item.getExpiryDate());
            }
        }
        // Expected to list the single charge above, with limit 10 and channel USER_PURCHASE.
        quota.purchaseRecord().query(PurchaseRecordQueryingDto.builder().extUserId(extUserId).pageNum(1).pageSize(10).build())
                .getContent().forEach(r -> System.out.println("purchase record " + r.getId() + ": limit "
                        + r.getLimit() + " by " + r.getChannel() + " " + r.getChannelBusinessId() + " at " + r.getCreatedDate()));
        // Expected to list the single consumption of 3 made above.
        quota.usageRecord().query(UsageRecordQueryingDto.builder().extUserId(extUserId).pageNum(1).pageSize(10).build())
                .getContent().forEach(r -> System.out.println("usage record " + r.getId() + ": amount "
                        + r.getAmount() + " for " + r.getBusinessId() + " at " + r.getCreatedDate()));

        // 100 is more than the 7 left, so the service refuses it and the error code and message
        // are printed instead of ending the program.
        try {
            quota.quota().consume(QuotaConsumingDto.builder().extUserId(extUserId).amount(100L)
                    .businessId("use-2").memo("more than is left").build());
        } catch (BillingBusinessException e) {
            System.out.println("consuming 100: " + e.getErrorCode() + ": " + e.getMessage());
        }
    }
}
