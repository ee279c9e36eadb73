package cn.daldezo.billing.open.sdk.dto.vo;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

/**
 * 错误消息
 *
 */
@Getter
@Builder
public class ErrorMessageVo {

    /**
     * 错误代码
     */
    @NonNull
    private final String errorCode;

    /**
     * 消息
     */
    private final String message;
}
