package cn.daldezo.billing.open.sdk.dto.q.vo;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

/**
 * 有效期配额请求返回对象
 */
@Getter
@SuperBuilder
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class ValidityQuotaVo extends BaseQuotaVo {

    /**
     * 到期时间
     */
    @NonNull
    String expiryDate;

}
