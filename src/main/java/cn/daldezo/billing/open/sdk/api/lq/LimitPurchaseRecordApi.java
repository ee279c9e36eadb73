/*
 * A single Feign GET to the limit quota purchase_records path. It sends the
 * LimitPurchaseRecordQueryingDto's fields as query parameters and decodes the JSON reply into a
 * PageVo of LimitPurchaseRecordVo.
 */
package cn.daldezo.billing.open.sdk.api.lq;

import cn.daldezo.billing.open.sdk.dto.pr.LimitPurchaseRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.pr.vo.LimitPurchaseRecordVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.QueryMap;
import feign.RequestLine;

public interface LimitPurchaseRecordApi {

    @RequestLine("GET " + ConstantUtil.V1_LIMIT_QUOTA_URI_PREFIX + "/purchase_records")
    PageVo<LimitPurchaseRecordVo> query(@QueryMap LimitPurchaseRecordQueryingDto dto) throws BillingBusinessException;

}
