/*
 * Declares two Feign calls on the account URI prefix, each turning its DTO's fields into query
 * parameters: a GET to the existence path and a DELETE on the bare prefix.
 */
package cn.daldezo.billing.open.sdk.api.a;

import cn.daldezo.billing.open.sdk.dto.a.AccountDeletingDto;
import cn.daldezo.billing.open.sdk.dto.a.AccountExistenceCheckingDto;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;
import cn.daldezo.billing.open.sdk.util.ConstantUtil;

import feign.QueryMap;
import feign.RequestLine;

public interface AccountApi {

    @RequestLine("GET " + ConstantUtil.V1_ACCOUNT_URI_PREFIX + "/existence")
    void checkExistence(@QueryMap AccountExistenceCheckingDto dto) throws BillingBusinessException;

    @RequestLine("DELETE " + ConstantUtil.V1_ACCOUNT_URI_PREFIX)
    void delete(@QueryMap AccountDeletingDto dto) throws BillingBusinessException;

}
