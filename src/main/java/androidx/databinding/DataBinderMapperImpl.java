package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's own mapper (which brings in the
 * library adapters' mapper through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This is the only mapper added here; the library adapters' mapper arrives through this
    // mapper's collectDependencies.
    addMapper(new com.jalleto.mdrtmember.DataBinderMapperImpl());
  }
}
