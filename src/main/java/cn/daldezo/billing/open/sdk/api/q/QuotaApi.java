/*
 * Feign interface for plain quotas under V1_QUOTA_URI_PREFIX, with the same six paths and HTTP
 * methods as the limit quota interface. The methods with the JSON Content-Type header send their
 * unannotated DTO as a Gson-encoded body, and the rest expand their DTO into query parameters.
 */
package cn.daldezo.billing.open.sdk.api.q;

import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCapacityAdjustmentRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaChargingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaCheckingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaConsumingDto;
import cn.daldezo.billing.open.sdk.dto.q.QuotaQueryingDto;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaCapacityAdjustmentRecordVo;
import cn.daldezo.billing.open.sdk.dto.q.vo.QuotaVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.Headers;
import feign.QueryMap;
import feign.RequestLine;

public interface QuotaApi {

    @Headers("Content-Type: application/json")
    @RequestLine("POST " + ConstantUtil.V1_QUOTA_URI_PREFIX + "/charge")
    void charge(QuotaChargingDto dto) throws BillingBusinessException;

    /**
     * Uses PATCH rather than POST; the two PATCH calls differ only in path and DTO type.
     */
    @Headers("Content-Type: application/json")
    @RequestLine("PATCH " + ConstantUtil.V1_QUOTA_URI_PREFIX + "/consumption")
    void consume(QuotaConsumingDto dto) throws BillingBusinessException;

    @Headers("Content-Type: application/json")
    @RequestLine("PATCH " + ConstantUtil.V1_QUOTA_URI_PREFIX + "/capacity")
    void adjustCapacity(QuotaCapacityAdjustingDto dto) throws BillingBusinessException;

    @RequestLine("GET " + ConstantUtil.V1_QUOTA_URI_PREFIX + "/check")
    void check(@QueryMap QuotaCheckingDto dto) throws BillingBusinessException;

    /**
     * Targets the bare prefix with no suffix. The QuotaQueryingDto's fields become the query
     * string, and the reply decodes into a PageVo of QuotaVo.
     */
    @RequestLine("GET " + ConstantUtil.V1_QUOTA_URI_PREFIX)
    PageVo<QuotaVo> query(@QueryMap QuotaQueryingDto dto) throws BillingBusinessException;

    @RequestLine("GET " + ConstantUtil.V1_QUOTA_URI_PREFIX + "/capacity_adjustment_record")
    PageVo<QuotaCapacityAdjustmentRecordVo> queryCapacityAdjustmentRecord(@QueryMap QuotaCapacityAdjustmentRecordQueryingDto dto) throws BillingBusinessException;

}
