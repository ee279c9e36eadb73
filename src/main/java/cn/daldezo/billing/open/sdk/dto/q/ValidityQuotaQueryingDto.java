/*
 * Describes a query request for period-based quotas, adding an optional expiry-date window to the
 * inherited query fields. Its shape matches the plain quota query request, but the two are
 * separate types with separate builders, so a builder for one cannot produce the other. Values
 * flow from chained setters into final fields when build() calls the protected constructor.
 */
package cn.daldezo.billing.open.sdk.dto.q;

public class ValidityQuotaQueryingDto extends BaseQuotaQueryingDto
{
    private final String expiryDateFrom;
    private final String expiryDateTo;

    /**
     * Protected so outside code goes through builder(), while subclasses can still pass their own
     * builder.
     */
    protected ValidityQuotaQueryingDto(ValidityQuotaQueryingDtoBuilder<?, ?> builder)
    {
        super(builder);

        this.expiryDateFrom = builder.expiryDateFrom;
        this.expiryDateTo = builder.expiryDateTo;
    }

    public static ValidityQuotaQueryingDtoBuilder<?, ?> builder()
    {
        return new ValidityQuotaQueryingDtoBuilderImpl();
    }

    public String getExpiryDateFrom()
    {
        return this.expiryDateFrom;
    }

    public String getExpiryDateTo()
    {
        return this.expiryDateTo;
    }


    //<editor-fold desc="Builder">
    public static abstract class ValidityQuotaQueryingDtoBuilder<C extends ValidityQuotaQueryingDto, B extends ValidityQuotaQueryingDtoBuilder<C, B>> extends BaseQuotaQueryingDtoBuilder<C, B>
    {
        private String expiryDateFrom;
        private String expiryDateTo;

        /**
         * Returns self() rather than this so the static type stays B, which keeps subclass setters
         * reachable further along the chain.
         */
        public B expiryDateFrom(String expiryDateFrom)
        {
            this.expiryDateFrom = expiryDateFrom;
            return self();
        }

        public B expiryDateTo(String expiryDateTo)
        {
            this.expiryDateTo = expiryDateTo;
            return self();
        }

        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        public String toString()
        {
            return "ValidityQuotaQueryingDto.ValidityQuotaQueryingDtoBuilder(super=" + super.toString() + ", expiryDateFrom=" + this.expiryDateFrom + ", expiryDateTo=" + this.expiryDateTo + ")";
        }
    }

    private static final class ValidityQuotaQueryingDtoBuilderImpl extends ValidityQuotaQueryingDtoBuilder<ValidityQuotaQueryingDto, ValidityQuotaQueryingDtoBuilderImpl>
    {
        @Override
        protected ValidityQuotaQueryingDtoBuilderImpl self()
        {
            return this;
        }

        @Override
        public ValidityQuotaQueryingDto build()
        {
            return new ValidityQuotaQueryingDto(this);
        }
    }
    //</editor-fold>
}
