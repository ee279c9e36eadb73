package cn.daldezo.billing.open.sdk.api.a;

import cn.daldezo.billing.open.sdk.dto.a.AccountDeletingDto;
import cn.daldezo.billing.open.sdk.dto.a.AccountExistenceCheckingDto;
import cn.daldezo.billing.open.sdk.exception.BillingBusinessException;

import feign.QueryMap;
import feign.RequestLine;

public interface AccountApi {

    /**
     * Returns nothing, so the outcome shows only as normal return or BillingBusinessException.
     */
    @RequestLine("GET billing/open/v1/accounts/existence")
    void checkExistence(@QueryMap AccountExistenceCheckingDto dto) throws BillingBusinessException;

    /**
     * DTO fields go out as query parameters, not a body.
     */
    @RequestLine("DELETE billing/open/v1/accounts")
    void delete(@QueryMap AccountDeletingDto dto) throws BillingBusinessException;

}
