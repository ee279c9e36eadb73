package cn.daldezo.billing.open.sdk.dto.vo;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

/**
 * 分页数据传输对象
 *
 */
@Getter
@RequiredArgsConstructor()
public class PageVo<T> {

    /**
     * 总记录数
     */
    @NonNull
    private final Long totalElements;

    /**
     * 总页数
     */
    @NonNull
    private final Integer totalPages;

    /**
     * 页码
     */
    @NonNull
    private final Integer pageNum;

    /**
     * 页大小
     */
    @NonNull
    private final Integer pageSize;

    /**
     * 内容
     */
    @NonNull
    private final List<T> content;
}
