package androidx.databinding;

/**
 * Written in place of the data binding compiler's output: the root mapper that DataBindingUtil loads
 * by this name. It hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galvano.spoch.DataBinderMapperImpl());
    }
}
