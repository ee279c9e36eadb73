package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.BaseDto;
import cn.daldezo.billing.open.sdk.enumeration.PurchaseChannelEnum;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

/**
 * 基础的配额充值请求参数
 */
@SuperBuilder
@Getter
public abstract class BaseQuotaChargingDto extends BaseDto {

    /**
     * 充值渠道
     */
    @NonNull
    private final PurchaseChannelEnum channel;

    /**
     * 渠道业务ID
     */
    @NonNull
    private final String channelBusinessId;

    /**
     * 备注
     */
    @NonNull
    private final String memo;

}
