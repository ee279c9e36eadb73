/*
 * A single Feign GET to usage_records under the plain quota prefix. The UsageRecordQueryingDto's
 * fields become query parameters, and the reply decodes into a PageVo of UsageRecordVo.
 */
package cn.daldezo.billing.open.sdk.api.q;

import cn.daldezo.billing.open.sdk.dto.ur.UsageRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.ur.vo.UsageRecordVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.QueryMap;
import feign.RequestLine;

public interface UsageRecordApi {

    @RequestLine("GET " + ConstantUtil.V1_QUOTA_URI_PREFIX + "/usage_records")
    PageVo<UsageRecordVo> query(@QueryMap UsageRecordQueryingDto dto) throws BillingBusinessException;

}
