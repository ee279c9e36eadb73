/*
 * Checked billing exception built from an ErrorMessageVo, keeping its error code as a field and
 * its text as the exception message.
 */
package cn.daldezo.billing.open.sdk.exception;

import cn.daldezo.billing.open.sdk.dto.vo.ErrorMessageVo;

import lombok.Getter;
import lombok.NonNull;

/**
 * 计费业务异常
 *
 */
@Getter
public class BillingBusinessException extends Exception {

    /**
     * 错误代码
     */
    @NonNull
    private final String errorCode;

    public BillingBusinessException(ErrorMessageVo errorMessage) {
        super(errorMessage.getMessage());
        errorCode = errorMessage.getErrorCode();
    }
}
