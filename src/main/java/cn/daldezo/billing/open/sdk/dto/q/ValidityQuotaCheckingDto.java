/*
 * Carries a quota check request for period-based quotas, adding an optional minimum period to the
 * inherited checking fields. Unlike the charging request, neither the setter nor the constructor
 * checks minPeriod. A request built without it therefore holds null, and getMinPeriod() returns
 * null, which readers must handle. In the self-typed builder pair, self() lets inherited setters
 * return the concrete builder for chaining.
 */
package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.q.vo.PeriodVo;

public class ValidityQuotaCheckingDto extends BaseQuotaCheckingDto
{
    /**
     * 期限
     */
    private final PeriodVo minPeriod;

    protected ValidityQuotaCheckingDto(ValidityQuotaCheckingDtoBuilder<?, ?> builder)
    {
        super(builder);

        // The PeriodVo reference is shared, not copied. PeriodVo has only final fields, so sharing
        // it lets no later change leak in.
        this.minPeriod = builder.minPeriod;
    }

    public static ValidityQuotaCheckingDtoBuilder<?, ?> builder()
    {
        return new ValidityQuotaCheckingDtoBuilderImpl();
    }

    public PeriodVo getMinPeriod()
    {
        return this.minPeriod;
    }


    //<editor-fold desc="Builder">
    public static abstract class ValidityQuotaCheckingDtoBuilder<C extends ValidityQuotaCheckingDto, B extends ValidityQuotaCheckingDtoBuilder<C, B>> extends BaseQuotaCheckingDtoBuilder<C, B>
    {
        private PeriodVo minPeriod;

        /**
         * 期限
         */
        public B minPeriod(PeriodVo minPeriod)
        {
            this.minPeriod = minPeriod;
            return self();
        }

        @Override
        protected abstract B self();

        @Override abstract public C build();

        public String toString()
        {
            return "ValidityQuotaCheckingDto.ValidityQuotaCheckingDtoBuilder(super=" + super.toString() + ", minPeriod=" + this.minPeriod + ")";
        }
    }

    private static final class ValidityQuotaCheckingDtoBuilderImpl extends ValidityQuotaCheckingDtoBuilder<ValidityQuotaCheckingDto, ValidityQuotaCheckingDtoBuilderImpl>
    {
        @Override
        protected ValidityQuotaCheckingDtoBuilderImpl self()
        {
            return this;
        }

        @Override
        public ValidityQuotaCheckingDto build()
        {
            return new ValidityQuotaCheckingDto(this);
        }
    }
    //</editor-fold>
}
