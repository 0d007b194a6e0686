package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, as the data-binding compiler generates it: it merges the
 * app's mapper, com.galdatia.android.presentation.DataBinderMapperImpl, loaded by its package name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.galdatia.android.presentation");
  }
}
