package android.databinding;

/**
 * Written by hand in place of the data binding plug-in: the mapper DataBindingUtil loads, which
 * hands every lookup to the app's mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telneria.xfh.DataBinderMapperImpl());
    }
}
