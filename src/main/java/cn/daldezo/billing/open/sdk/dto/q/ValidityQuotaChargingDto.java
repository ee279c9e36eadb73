/*
 * Carries a charge request for a quota whose validity is a length of time, adding a required
 * PeriodVo to the inherited charging fields. The null rule is enforced twice. Lombok's @NonNull on
 * the setter parameter rejects an explicit null at once, and the constructor rejects a builder
 * whose period() was never called.
 */
package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.q.vo.PeriodVo;

import lombok.Getter;
import lombok.NonNull;

/**
 * 有效期类型的配额充值请求参数
 */
public class ValidityQuotaChargingDto extends BaseQuotaChargingDto
{
    /**
     * 期限
     */
    @Getter
    @NonNull
    private final PeriodVo period;

    protected ValidityQuotaChargingDto(ValidityQuotaChargingDtoBuilder<?, ?> builder)
    {
        super(builder);

        this.period = builder.period;
        // Needed even with the setter check, because a builder on which period() was never called
        // still holds null. Such a builder is rejected here with a NullPointerException, after the
        // superclass constructor has run.
        if (this.period == null)
        {
            throw new NullPointerException("period is marked non-null but is null");
        }
    }

    public static ValidityQuotaChargingDtoBuilder<?, ?> builder()
    {
        return new ValidityQuotaChargingDtoBuilderImpl();
    }


    //<editor-fold desc="Builder">
    public static abstract class ValidityQuotaChargingDtoBuilder<C extends ValidityQuotaChargingDto, B extends ValidityQuotaChargingDtoBuilder<C, B>> extends BaseQuotaChargingDtoBuilder<C, B>
    {
        private PeriodVo period;

        /**
         * 期限
         */
        public B period(@NonNull PeriodVo period)
        {
            this.period = period;
            return self();
        }

        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        public String toString()
        {
            return "ValidityQuotaChargingDto.ValidityQuotaChargingDtoBuilder(super=" + super.toString() + ", period=" + this.period + ")";
        }
    }

    private static final class ValidityQuotaChargingDtoBuilderImpl extends ValidityQuotaChargingDtoBuilder<ValidityQuotaChargingDto, ValidityQuotaChargingDtoBuilderImpl>
    {
        protected ValidityQuotaChargingDtoBuilderImpl self()
        {
            return this;
        }

        public ValidityQuotaChargingDto build()
        {
            return new ValidityQuotaChargingDto(this);
        }
    }
    //</editor-fold>
}
