package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It holds the app's mapper, which brings in the mappers
 * of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This is the only mapper added here; the libraries' mappers are reached through it.
    addMapper(new com.ixrotra.comic19.DataBinderMapperImpl());
  }
}
