/*
 * Declares the Feign contract for validity-quota operations under one URI prefix. Charging and
 * capacity adjustment send their DTO as a JSON body, while checking, quota lookup and
 * adjustment-record lookup pass their DTO as query parameters. The methods share no state, and
 * each maps to one independent HTTP request.
 */
package cn.daldezo.billing.open.sdk.api.vq;

import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustmentRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.ValidityQuotaChargingDto;
import cn.daldezo.billing.open.sdk.dto.q.ValidityQuotaCheckingDto;
import cn.daldezo.billing.open.sdk.dto.q.ValidityQuotaQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaCapacityAdjustmentRecordVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.ValidityQuotaVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.Headers;
import feign.QueryMap;
import feign.RequestLine;

public interface ValidityQuotaApi {

    /**
     * The Content-Type header marks the DTO body as JSON for the client's encoder. The void return
     * means success is known only by BillingBusinessException not being thrown.
     */
    @Headers({"Content-Type: application/json"})
    @RequestLine("POST " + ConstantUtil.V1_VALIDITY_QUOTA_URI_PREFIX + "/charge")
    void charge(ValidityQuotaChargingDto vqcDto) throws BillingBusinessException;

    /**
     * Uses PATCH on the capacity path, with the same JSON body handling as charge and no result
     * returned.
     */
    @Headers({"Content-Type: application/json"})
    @RequestLine("PATCH " + ConstantUtil.V1_VALIDITY_QUOTA_URI_PREFIX + "/capacity")
    void adjustCapacity(QuotaCapacityAdjustingDto qcaDto) throws BillingBusinessException;

    /**
     * Returns nothing, so any outcome other than success reaches the caller only as a thrown
     * exception.
     */
    @RequestLine("GET " + ConstantUtil.V1_VALIDITY_QUOTA_URI_PREFIX + "/check")
    void check(@QueryMap ValidityQuotaCheckingDto vqcDto) throws BillingBusinessException;

    /**
     * The request path is the prefix itself, with no suffix, so a DTO without filters selects the
     * first page of all quotas.
     */
    @RequestLine("GET " + ConstantUtil.V1_VALIDITY_QUOTA_URI_PREFIX)
    PageVo<ValidityQuotaVo> query(@QueryMap ValidityQuotaQueryingDto vqqDto) throws BillingBusinessException;

    /**
     * 有期额度容量调整记录分页查询
     */
    @RequestLine("GET " + ConstantUtil.V1_VALIDITY_QUOTA_URI_PREFIX + "/capacity_adjustment_record")
    PageVo<QuotaCapacityAdjustmentRecordVo> queryCapacityAdjustmentRecord(
            @QueryMap QuotaCapacityAdjustmentRecordQueryingDto qcardDto
    ) throws BillingBusinessException;
}
