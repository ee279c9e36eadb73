/*
 * A single Feign GET to the limit quota usage_records path. The LimitUsageRecordQueryingDto's
 * fields become query parameters, and the reply is decoded into a PageVo of LimitUsageRecordVo.
 */
package cn.daldezo.billing.open.sdk.api.lq;

import cn.daldezo.billing.open.sdk.dto.ur.LimitUsageRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.ur.vo.LimitUsageRecordVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.QueryMap;
import feign.RequestLine;

public interface LimitUsageRecordApi {

    @RequestLine("GET " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX + "/usage_records")
    PageVo<LimitUsageRecordVo> query(@QueryMap LimitUsageRecordQueryingDto dto) throws BillingBusinessException;

}
