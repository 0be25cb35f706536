/*
 * Lets DataBindingUtil find this app's bindings: the constructor adds one LayoutBinderMapper to
 * the merged mapper's list.
 */
package androidx.databinding;

/**
 * What the data binding compiler generates: the mapper DataBindingUtil creates, registering the
 * app's LayoutBinderMapper (which brings its dependencies along).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.LayoutBinderMapper());
    }
}
