/*
 * Feign interface for limit quotas, all under V1_LIMIT_QUOTA_URI_PREFIX. The methods with the JSON
 * Content-Type header send their unannotated DTO as a Gson-encoded body, while check and the two
 * queries expand their DTO into query parameters and the queries decode replies into PageVo pages.
 */
package cn.daldezo.billing.open.sdk.api.lq;

import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaChargingDto;
import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaCheckingDto;
import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaConsumingDto;
import cn.daldezo.billing.open.sdk.dto.q.LimitQuotaQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustmentRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.vo.LimitQuotaVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaCapacityAdjustmentRecordVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.Headers;
import feign.QueryMap;
import feign.RequestLine;

public interface LimitQuotaApi {

    /**
     * The blank line after the annotation does not detach it, so the header still applies to
     * charge, the only POST here.
     */
    @Headers("Content-Type: application/json")

    @RequestLine("POST " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX + "/charge")
    void charge(LimitQuotaChargingDto dto) throws BillingBusinessException;

    @Headers("Content-Type: application/json")

    @RequestLine("PATCH " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX + "/consumption")
    void consume(LimitQuotaConsumingDto dto) throws BillingBusinessException;

    /**
     * Takes the same QuotaCapacityAdjustingDto as QuotaApi.adjustCapacity; only the URI prefix
     * differs between the two calls.
     */
    @Headers("Content-Type: application/json")
    @RequestLine("PATCH " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX + "/capacity")
    void adjustCapacity(QuotaCapacityAdjustingDto dto) throws BillingBusinessException;

    /**
     * Returns nothing, so the caller learns the outcome only from whether the call throws.
     */
    @RequestLine("GET " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX + "/check")
    void check(@QueryMap LimitQuotaCheckingDto dto) throws BillingBusinessException;

    @RequestLine("GET " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX)
    PageVo<LimitQuotaVo> query(@QueryMap LimitQuotaQueryingDto dto) throws BillingBusinessException;

    @RequestLine("GET " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX + "/capacity_adjustment_record")
    PageVo<QuotaCapacityAdjustmentRecordVo> queryCapacityAdjustmentRecord(@QueryMap QuotaCapacityAdjustmentRecordQueryingDto dto) throws BillingBusinessException;

}
