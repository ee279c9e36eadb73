/*
 * A single Feign GET to purchase_records under the plain quota prefix, mirroring the limit quota
 * version. The DTO's fields become query parameters, and the reply decodes into a PageVo of
 * PurchaseRecordVo.
 */
package cn.daldezo.billing.open.sdk.api.q;

import cn.daldezo.billing.open.sdk.dto.pr.PurchaseRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.pr.vo.PurchaseRecordVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.QueryMap;
import feign.RequestLine;

public interface PurchaseRecordApi {

    @RequestLine("GET " + ConstantUtil.V1_QUOTA_URI_PREFIX + "/purchase_records")
    PageVo<PurchaseRecordVo> query(@QueryMap PurchaseRecordQueryingDto dto) throws BillingBusinessException;

}
