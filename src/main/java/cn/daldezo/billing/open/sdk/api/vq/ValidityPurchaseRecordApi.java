/*
 * Declares the Feign contract for paged lookup of validity-quota purchase records: a client built
 * from it sends a GET under the validity-quota URI prefix, with the query DTO passed as query
 * parameters.
 */
package cn.daldezo.billing.open.sdk.api.vq;

import cn.daldezo.billing.open.sdk.dto.pr.ValidityPurchaseRecordQueryingDto;
import cn.daldezo.billing.open.sdk.dto.pr.vo.ValidityPurchaseRecordVo;
import cn.daldezo.billing.open.sdk.dto.vo.PageVo;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.QueryMap;
import feign.RequestLine;

public interface ValidityPurchaseRecordApi {

    /**
     * 有期额度分页充值记录查询
     */
    @RequestLine("GET " + ConstantUtil.V1_VALIDITY_QUOTA_URI_PREFIX + "/purchase_records")
    PageVo<ValidityPurchaseRecordVo> query(@QueryMap ValidityPurchaseRecordQueryingDto query)
            throws BillingBusinessException;

}
