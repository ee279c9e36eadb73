package cn.daldezo.billing.open.sdk.dto.q.vo;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

/**
 * 配额请求返回对象
 */
@Getter
@SuperBuilder
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class QuotaVo extends BaseQuotaVo {

    /**
     * 配额项
     */
    @NonNull
    List<QuotaItemVo> items;

}
